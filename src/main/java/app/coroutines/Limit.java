package app.coroutines;

/** A response handler of the launcher's HTTP calls (one of several kinds): hands on the body's text. */
public class Limit implements ActionFunction {
    public final int kind;

    public Limit(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object body) {
        return body.toString();
    }
}
