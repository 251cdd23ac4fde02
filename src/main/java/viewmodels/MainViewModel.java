package viewmodels;

import repository.MediaRepository;

/** The error dialog's view model: it reloads a title through the repository. */
public class MainViewModel {
    public final MediaRepository repository;

    public MainViewModel(MediaRepository repository) {
        this.repository = repository;
    }
}
