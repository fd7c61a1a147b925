package app.coroutines;

/** Something that does its work only while active. */
public class Controller {
    public boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
