package app.coroutines;

/** The launcher app, as the step that finishes its onboarding holds it. */
public class App {
}
