/*
 * Runs one clearing action on the media repository each time it is invoked, chosen by kind. Kind 0
 * clears the history cache, 1 clears all tables of its database, and any other value clears the
 * resume cache.
 */
package app.viewmodel.bindings;

import functions.ActionListener;

import repository.MediaRepository;

public final class ResourceReleaseRunnable implements ActionListener {
    public final MediaRepository repository;
    public final int kind;

    public ResourceReleaseRunnable(MediaRepository serviceContainer, int kind) {
        this.kind = kind;
        this.repository = serviceContainer;
    }

    @Override // functions.ActionListener
    public final void run() {
        switch (this.kind) {
            case 0:
                this.repository.historyCache.clear();
                return;
            case 1:
                this.repository.database.clearAllTables();
                return;
            // Negative kinds land here too.
            default:
                this.repository.resumeCache.clear();
                return;
        }
    }
}
