package app.coroutines;

/** A value that stands for how far something has got, from 0 to 1. */
public interface Fraction {
    Object getFraction();
}
