package app.coroutines;

/** Where pages come from: fetch gives the current page's data. */
public interface PageSource {
    Object fetch();
}
