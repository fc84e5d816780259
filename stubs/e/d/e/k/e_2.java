// Stand-in for DatabaseReference: a path under the database folder; a set value is written there as JSON.
package e.d.e.k;

import com.google.gson.Gson;

import e.d.e.k.v.k_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

public class e_2 {
    private static final AtomicInteger pushes = new AtomicInteger();

    private final File repo;
    private final k_2 path;

    public e_2(File repo, k_2 path) {
        this.repo = repo;
        this.path = path;
    }

    /** child */
    public e_2 a(String child) {
        return new e_2(repo, new k_2(path.a.isEmpty() ? child : path.a + "/" + child));
    }

    /** push: a new child whose key sorts by creation time. */
    public e_2 c() {
        return a(String.format("%013d%04d", System.currentTimeMillis(), pushes.incrementAndGet() % 10000));
    }

    /** getKey */
    public String b() {
        return path.a.substring(path.a.lastIndexOf('/') + 1);
    }

    /** setValue: the value's JSON goes to <path>.json. */
    public void d(Object value) {
        File file = new File(repo, path.a + ".json");
        file.getParentFile().mkdirs();
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(value, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
