/*
 * Declares one method, next, which returns the following Chainable in a sequence.
 */
package app.coroutines;

public interface Chainable {
    Chainable next();
}
