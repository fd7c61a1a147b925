package app.coroutines;

import java.util.Random;

/** The random numbers of the launcher's small animations. */
public class RandomSource extends Random {
}
