/*
 * Defines an EvalEx prefix operator that acts as a unary plus. A number operand comes back rounded
 * to the expression's configured MathContext. Any other operand type raises an
 * unsupported-data-type EvaluationException.
 */
package app.coroutines;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.operators.AbstractOperator;
import com.ezylang.evalex.operators.PrefixOperator;
import com.ezylang.evalex.parser.Token;

import java.math.BigDecimal;

@PrefixOperator(leftAssociative = false)
public class AddTimeOperator extends AbstractOperator {
   @Override
   public EvaluationValue evaluate(Expression expression, Token operator, EvaluationValue... operands) throws EvaluationException {
      EvaluationValue operand = operands[0];
      if (operand.isNumberValue()) {
         BigDecimal number = operand.getNumberValue();
         // BigDecimal.plus(MathContext) keeps the value's sign and size but rounds it to the
         // context's precision; for example, 1.23456 at precision 3 gives 1.23.
         return expression.convertValue(number.plus(expression.getConfiguration().getMathContext()));
      } else {
         throw EvaluationException.ofUnsupportedDataTypeInOperation(operator);
      }
   }
}
