package files;

/** A file-manager row: ".." or a name in the current folder; type 0 is a folder, 1 a file. */
public class FileEntry {
    public final String name;
    public final int type;

    public FileEntry(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
