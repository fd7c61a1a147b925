package app.coroutines;

/** Loads the home screen's content into its view model; refresh loads it again. */
public class HomeController {
    public final HomeViewModel viewModel;
    public int loads;

    public HomeController(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void refresh() {
        loads++;
        viewModel.state.setValue(new LoadState(LoadState.LOADING));
    }
}
