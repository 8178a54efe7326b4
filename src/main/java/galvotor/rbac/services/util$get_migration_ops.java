/*
 * Builds the list of pending migrations without running any of them. It ensures the
 * schema_migrations table exists, reads the names already applied, then lists each given
 * class-path folder, whether a plain directory or a folder inside a jar, and makes one
 * zero-argument function per unapplied .sql file. The caller runs the returned vector in order.
 * Each function slurps its file, executes it and inserts its name inside db-transaction*, so a
 * failing script leaves no row behind and is offered again on the next call.
 */
package galvotor.rbac.services;

import clojure.lang.AFunction;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.stream.Stream;

// One op per .sql file of the class-path folders not yet in schema_migrations, in file-name order;
// an op runs its file and records it in one transaction. A replica gets no ops.
public final class util$get_migration_ops extends AFunction {
    static final Keyword const__0 = RT.keyword(null, "replica");
    static final Var const__1 = RT.var("clojure.java.jdbc", "execute!");
    static final Var const__2 = RT.var("clojure.java.jdbc", "query");
    static final Keyword const__3 = RT.keyword(null, "row-fn");
    static final Keyword const__4 = RT.keyword(null, "name");
    static final Var const__5 = RT.var("clojure.java.io", "resource");
    static final Var const__6 = RT.var("clojure.java.jdbc", "db-transaction*");
    static final Var const__7 = RT.var("clojure.core", "slurp");

    public Object invoke(Object migration_dirs, Object migration_db, Object replication_mode) {
        // On a replica even the CREATE TABLE is skipped, so nothing at all is written.
        if (Util.equiv(replication_mode, const__0)) {
            return PersistentVector.EMPTY;
        }
        const__1.invoke(migration_db, Tuple.create("CREATE TABLE IF NOT EXISTS schema_migrations (name text PRIMARY KEY, applied_at timestamptz NOT NULL DEFAULT now())"));
        // :row-fn :name reduces each row to its name string, so the set can be matched against the
        // names built below.
        HashSet applied = new HashSet((Collection) const__2.invoke(migration_db, Tuple.create("SELECT name FROM schema_migrations"), RT.map(const__3, const__4)));
        ArrayList ops = new ArrayList();
        // Folders are handled in the given order and files are sorted only within a folder, so all
        // of one folder's ops come before those of the next folder.
        for (ISeq dirs = RT.seq(migration_dirs); dirs != null; dirs = dirs.next()) {
            Object dir = dirs.first();
            Path folder;
            String[] files;
            try {
                // A folder that is not on the class path gives a null URL here; the resulting
                // exception is rethrown below.
                URI uri = ((URL) const__5.invoke(dir)).toURI();
                // a folder inside a jar is read through the jar's zip file system, opened once
                if ("jar".equals(uri.getScheme())) {
                    try {
                        // The new file system is not closed here, because Paths.get on a jar URI
                        // resolves only while it is open. If an earlier call already opened it,
                        // the exception is ignored and the open one is used.
                        FileSystems.newFileSystem(uri, Map.of());
                    } catch (FileSystemAlreadyExistsException e) {
                    }
                }
                folder = Paths.get(uri);
                try (Stream<Path> list = Files.list(folder)) {
                    // Names sort as strings, so 10_a.sql comes before 2_a.sql; only zero-padded
                    // prefixes keep numeric order.
                    files = list.map(path -> path.getFileName().toString()).sorted().toArray(String[]::new);
                }
            } catch (Exception e) {
                throw Util.sneakyThrow(e);
            }
            for (String file : files) {
                // The recorded name is dir plus file, e.g. rbac/migrations/001.sql, so the same
                // file reached under a different dir string counts as unapplied.
                String name = dir + "/" + file;
                if (file.endsWith(".sql") && !applied.contains(name)) {
                    URI sql = folder.resolve(file).toUri();
                    ops.add(new AFunction() {
                        public Object invoke() {
                            return const__6.invoke(migration_db, new AFunction() {
                                public Object invoke(Object t_con) {
                                    // The whole file is sent to execute! as a single statement
                                    // string.
                                    const__1.invoke(t_con, Tuple.create(const__7.invoke(sql)));
                                    return const__1.invoke(t_con, Tuple.create("INSERT INTO schema_migrations (name) VALUES (?)", name));
                                }
                            });
                        }
                    });
                }
            }
        }
        return PersistentVector.create(ops);
    }
}
