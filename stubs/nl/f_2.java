// Stand-in for the zip library (obfuscated): one entry (file header) of an archive.
package nl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipFile;

public final class f_2 {
    public final gl.a_2 archive;
    public final String name;

    public f_2(gl.a_2 archive, String name) {
        this.archive = archive;
        this.name = name;
    }

    public String getFileName() {
        return name;
    }

    // Writes the entry into dir under its own base name and returns that file.
    public File extract(File dir) throws IOException {
        File out = new File(dir, new File(name).getName());
        try (ZipFile zip = new ZipFile(archive.file); InputStream in = zip.getInputStream(zip.getEntry(name));
             OutputStream os = new FileOutputStream(out)) {
            in.transferTo(os);
        }
        return out;
    }
}
