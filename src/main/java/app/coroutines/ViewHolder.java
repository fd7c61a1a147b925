package app.coroutines;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** A list screen's views: the list, its empty view and its error view. */
public final class ViewHolder {
    public final View emptyView;
    public final ErrorView errorHandler;
    public final RecyclerView recyclerView;

    public ViewHolder(View emptyView, ErrorView errorHandler, RecyclerView recyclerView) {
        this.emptyView = emptyView;
        this.errorHandler = errorHandler;
        this.recyclerView = recyclerView;
    }

    /** Shows an error, or hides for none. */
    public static final class ErrorView {
        public final TextView view;

        public ErrorView(TextView view) {
            this.view = view;
        }

        public void handleError(Object error) {
            view.setText(error == null ? null : String.valueOf(error));
            view.setVisibility(error == null ? View.GONE : View.VISIBLE);
        }
    }
}
