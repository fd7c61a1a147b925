package app.coroutines;

import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;

@Operator(leftAssociative = false)
public class AddTimeOperator extends FunctionBase {
   @Override
   public EvalValue evaluate(EvalContext evaluationContext, FunctionInfo operator, EvalValue... firstOperand) throws EvaluationException {
      // An empty operand array throws ArrayIndexOutOfBoundsException here.
      EvalValue v1 = firstOperand[0];
      if (v1.isNumber()) {
         BigDecimal time = v1.getNumberValue();
         // BigDecimal.plus(MathContext) rounds to the configured precision; with precision 3,
         // 12.345 becomes 12.3.
         return evaluationContext.wrap(time.plus(evaluationContext.getConfiguration().getMathContext()));
      } else {
         throw EvaluationException.ofUnsupportedDataTypeInOperation(operator);
      }
   }
}
