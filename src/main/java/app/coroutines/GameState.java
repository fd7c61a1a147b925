package app.coroutines;

import java.util.ArrayList;
import java.util.List;

/** A round of the arcade game: its score, the height used of the most it may take, and who listens to it. */
public final class GameState {
    public final List<Object> listeners = new ArrayList<>();
    public int score;
    public float total;
    public float max = 1f;
}
