package app.coroutines;

import kotlinx.coroutines.Job;

/** A scan and the job that runs it. */
public class JobHolder {
    public final Computation scan;
    public Job job;

    public JobHolder(Computation scan) {
        this.scan = scan;
    }
}
