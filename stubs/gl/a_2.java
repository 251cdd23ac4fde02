// Stand-in for the zip library (obfuscated): an archive on disk; c = entry by name, d = all entries, g = remove an entry.
// A missing archive has no entries. Hands on to java.util.zip.
package gl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import nl.f_2;

public final class a_2 {
    public final File file;

    public a_2(String path) {
        file = new File(path);
    }

    public f_2 c(String name) throws jl.a_2 {
        for (f_2 entry : d()) {
            if (entry.name.equals(name)) {
                return entry;
            }
        }
        return null;
    }

    public List<f_2> d() throws jl.a_2 {
        List<f_2> entries = new ArrayList<>();
        if (!file.exists()) {
            return entries;
        }
        try (ZipFile zip = new ZipFile(file)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                entries.add(new f_2(this, entry.getName()));
            }
        } catch (IOException e) {
            throw new jl.a_2(e);
        }
        return entries;
    }

    public void g(f_2 removed) throws jl.a_2 {
        File tmp = new File(file.getPath() + ".tmp");
        try (ZipFile zip = new ZipFile(file); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp))) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                if (!entry.getName().equals(removed.name)) {
                    out.putNextEntry(new ZipEntry(entry.getName()));
                    zip.getInputStream(entry).transferTo(out);
                }
            }
        } catch (IOException e) {
            throw new jl.a_2(e);
        }
        if (!tmp.renameTo(file)) {
            throw new jl.a_2(new IOException("Cannot replace " + file));
        }
    }
}
