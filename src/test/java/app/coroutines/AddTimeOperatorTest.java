/*
 * Registers AddTimeOperator in EvalEx as the prefix operator ~ with a three-digit MathContext.
 * With this setup, 12.345 is rounded to 12.3, and a string operand fails with EvaluationException.
 */
package app.coroutines;

import static org.junit.Assert.*;

import com.ezylang.evalex.*;
import com.ezylang.evalex.config.ExpressionConfiguration;
import java.math.*;
import java.util.Map;
import org.junit.Test;

public class AddTimeOperatorTest {

    @Test
    public void numbersAreRoundedAndOtherTypesRefused() throws Exception {
        ExpressionConfiguration config = ExpressionConfiguration.builder().mathContext(new MathContext(3)).build()
                .withAdditionalOperators(Map.entry("~", new AddTimeOperator()));
        assertEquals(new BigDecimal("12.3"), new Expression("~12.345", config).evaluate().getNumberValue());
        // The try/fail/catch form checks the exception's message as well as its type.
        try {
            new Expression("~\"abc\"", config).evaluate();
            fail();
        } catch (EvaluationException e) {
            assertEquals("Unsupported data types in operation", e.getMessage());
        }
    }
}
