/*
 * Loads the Clojure namespace galvotor.rbac.services.util when this class is initialized. The
 * static block first fills the const__ fields through __init0 and __init1, which intern each
 * namespace var and build its metadata map. It then runs load with the namespace and class loader
 * pushed as thread bindings. load switches into the namespace with clojure.core/in-ns and runs the
 * loading function. It registers the namespace, then gives each var its metadata and binds its
 * root to a number, a fresh atom or an instance of the matching function class.
 */
package galvotor.rbac.services;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds the namespace's vars, symbols and metadata maps in public static fields. Every field is
 * assigned in __init0 or __init1 before load reads it, so those two calls must stay ahead of load
 * in the static block.
 */
public class util__init {
    /**
     * The clojure.core/in-ns var, whose root function load calls to make this namespace current.
     */
    public static Var const__0;
    /**
     * Symbol naming this namespace, passed to in-ns and compared with const__2 to decide whether
     * to register the namespace.
     */
    public static AFn const__1;
    /**
     * Symbol clojure.core, used only for that comparison.
     */
    public static AFn const__2;
    /**
     * From here on, the fields mostly come in pairs: a Var to define, followed by the metadata map
     * attached to it in load.
     */
    public static Var const__3;
    public static AFn const__9;
    public static Var const__10;
    /**
     * Boxed Long 1, the argument given to hours->seconds.
     */
    public static Object const__11;
    public static Var const__12;
    public static AFn const__14;
    /**
     * Boxed Long 30, bound as the root of default-message-id-period.
     */
    public static Object const__15;
    public static Var const__16;
    public static AFn const__18;
    public static Var const__22;
    public static AFn const__24;
    public static Var const__25;
    public static AFn const__30;
    public static Var const__31;
    public static AFn const__34;
    public static Var const__35;
    public static AFn const__38;
    public static Var const__39;
    public static AFn const__42;
    public static Var const__43;
    public static AFn const__46;
    public static Var const__47;
    public static AFn const__50;
    public static Var const__51;
    public static AFn const__54;
    public static Var const__55;
    public static AFn const__58;
    public static Var const__59;
    public static AFn const__62;
    public static Var const__63;
    public static AFn const__66;
    public static Var const__67;
    public static AFn const__70;
    public static Var const__71;
    public static AFn const__75;
    public static Var const__76;
    public static AFn const__79;
    public static Var const__80;
    public static AFn const__83;
    public static Var const__84;
    public static AFn const__86;
    public static Var const__87;
    public static Var const__88;
    public static AFn const__91;
    public static Var const__92;
    public static AFn const__95;
    public static Var const__96;
    public static AFn const__99;
    public static Var const__100;
    public static AFn const__103;

    static {
        // Both init methods must finish first, because load dereferences every const__ field and
        // would hit null otherwise.
        __init0();
        __init1();
        // Pushes thread bindings for the current namespace and for this class's loader, so classes
        // named during loading resolve through the loader that loaded this class.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.rbac.services.util__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs in finally so the bindings pushed above are popped even when load throws,
            // leaving the thread's binding stack balanced.
            Var.popThreadBindings();
        }
    }

    /**
     * Defines the namespace in order: switch namespace, run loading, register the namespace, then
     * define each var. Any failure escapes unwrapped through rethrow.
     */
    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            // Instance of the namespace's loading function, invoked with no arguments after in-ns
            // has made this namespace current.
            new util$loading__6814__auto____51579().invoke();
            // Register the namespace unless this is clojure.core itself
            if (!((Symbol) const__1).equals(const__2)) {
                // The registration function runs inside an STM transaction, which may retry it if
                // another transaction conflicts.
                LockingTransaction.runInTransaction(new util$fn__51590());
            }

            // Metadata is attached before each root binding, so the var already carries its doc,
            // arglists and source position when it becomes bound.
            const__3.setMeta((IPersistentMap) const__9);
            // The root is computed now by calling the root function of
            // galvotor.rbac.utils/hours->seconds with 1. That var must already be bound at this
            // point, or invoking its root fails and aborts the whole load.
            const__3.bindRoot(((IFn) const__10.getRawRoot()).invoke(const__11));
            const__12.setMeta((IPersistentMap) const__14);
            const__12.bindRoot(const__15);
            const__16.setMeta((IPersistentMap) const__18);
            // Computed at load time as 24 * 60 * 60 = 86400 and stored as a boxed number.
            const__16.bindRoot(Numbers.num(Numbers.multiply(Numbers.multiply(24L, 60L), 60L)));
            const__22.setMeta((IPersistentMap) const__24);
            // 30 * 60 = 1800, stored the same way.
            const__22.bindRoot(Numbers.num(Numbers.multiply(30L, 60L)));
            const__25.setMeta((IPersistentMap) const__30);
            // Each defined function gets a new instance of its own function class as the var's
            // root. Callers that go through the var pick up whichever instance is bound.
            const__25.bindRoot(new util$analytics_checkin_job_BANG_());
            const__31.setMeta((IPersistentMap) const__34);
            const__31.bindRoot(new util$purge_expired_loginsessions_job_BANG_());
            const__35.setMeta((IPersistentMap) const__38);
            const__35.bindRoot(new util$purge_message_ids_older_than_30_mins());
            const__39.setMeta((IPersistentMap) const__42);
            const__39.bindRoot(new util$create_maybe_add_patching_permissions_fn());
            const__43.setMeta((IPersistentMap) const__46);
            const__43.bindRoot(new util$create_maybe_add_vulnerability_management_permissions_fn());
            const__47.setMeta((IPersistentMap) const__50);
            const__47.bindRoot(new util$create_maybe_add_infra_assistant_permissions_fn());
            const__51.setMeta((IPersistentMap) const__54);
            const__51.bindRoot(new util$create_maybe_add_workflows_permissions_fn());
            const__55.setMeta((IPersistentMap) const__58);
            const__55.bindRoot(new util$generate_hash_password_function());
            const__59.setMeta((IPersistentMap) const__62);
            const__59.bindRoot(new util$get_migration_ops());
            const__63.setMeta((IPersistentMap) const__66);
            const__63.bindRoot(new util$set_salt_BANG_());
            const__67.setMeta((IPersistentMap) const__70);
            const__67.bindRoot(new util$maybe_restore_admin_user_BANG_());
            const__71.setMeta((IPersistentMap) const__75);
            // This var and init-db-helper, init-db!, create-curried-init-db! and filter-ssl-paths
            // are marked private in their metadata. Other namespaces therefore cannot refer to
            // them by plain symbol.
            const__71.bindRoot(new util$insufficient_privilege_pg_exception_QMARK_());
            const__76.setMeta((IPersistentMap) const__79);
            const__76.bindRoot(new util$startup_test_hook());
            const__80.setMeta((IPersistentMap) const__83);
            const__80.bindRoot(new util$init_db_helper());
            const__84.setMeta((IPersistentMap) const__86);
            // Calls clojure.core/atom with nil, so the root is a new atom holding nil. Reloading
            // the namespace replaces it with a fresh empty atom.
            const__84.bindRoot(((IFn) const__87.getRawRoot()).invoke(null));
            const__88.setMeta((IPersistentMap) const__91);
            const__88.bindRoot(new util$init_db_BANG_());
            const__92.setMeta((IPersistentMap) const__95);
            const__92.bindRoot(new util$create_curried_init_db_BANG_());
            const__96.setMeta((IPersistentMap) const__99);
            const__96.bindRoot(new util$filter_ssl_paths());
            const__100.setMeta((IPersistentMap) const__103);
            const__100.bindRoot(new util$init_rbac_tk_service());
        } catch (Throwable thrown) {
            // Inside a static initializer, an escaping exception that is not an Error reaches the
            // JVM, which wraps it in ExceptionInInitializerError. The class is then unusable in
            // this class loader.
            throw rethrow(thrown);
        }
    }

    /**
     * Interns every var of the namespace except init-rbac-tk-service and builds their metadata
     * maps. RT.var creates the namespace and the var if they do not exist yet, so load can bind
     * them afterwards.
     */
    public static void __init0() {
        // These three keywords and the source path are shared by all the metadata maps built
        // below. Interned keywords are identical instances wherever they are created.
        Keyword lineKey = RT.keyword(null, "line");
        Keyword columnKey = RT.keyword(null, "column");
        Keyword fileKey = RT.keyword(null, "file");
        Object sourcePath = "galvotor/rbac/services/util.clj";
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "galvotor.rbac.services.util");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("galvotor.rbac.services.util", "expired-loginsession-frequency-seconds");
        // Metadata with only source position, because the var has no docstring or arglists.
        const__9 = (AFn) RT.map(
                lineKey, 25,
                columnKey, 1,
                fileKey, sourcePath
        );
        // Var from another namespace; only its root is read, when load computes
        // expired-loginsession-frequency-seconds.
        const__10 = (Var) RT.var("galvotor.rbac.utils", "hours->seconds");
        const__11 = 1L;
        const__12 = (Var) RT.var("galvotor.rbac.services.util", "default-message-id-period");
        const__14 = (AFn) RT.map(
                lineKey, 27,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__15 = 30L;
        const__16 = (Var) RT.var("galvotor.rbac.services.util", "default-token-purge-period");
        const__18 = (AFn) RT.map(
                lineKey, 31,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__22 = (Var) RT.var("galvotor.rbac.services.util", "default-ldap-sync-period");
        const__24 = (AFn) RT.map(
                lineKey, 35,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__25 = (Var) RT.var("galvotor.rbac.services.util", "analytics-checkin-job!");
        // The arglists entry is a list holding one vector per arity. Here there is one arity
        // taking db and analytics-config.
        const__30 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                        Symbol.intern(null, "db"),
                        Symbol.intern(null, "analytics-config")
                )})),
                RT.keyword(null, "doc"), "One shot of the RBAC analytics check-in: reports the custom-role count to\n  the configured analytics endpoint. `analytics-config` is the map built by\n  init-rbac-tk-service: {:analytics {:url ... :ssl-opts ...} :checkin-interval <ms>}.",
                lineKey, 39,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__31 = (Var) RT.var("galvotor.rbac.services.util", "purge-expired-loginsessions-job!");
        const__34 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"))})),
                RT.keyword(null, "doc"), "One shot of the expired-loginsession purge.",
                lineKey, 61,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__35 = (Var) RT.var("galvotor.rbac.services.util", "purge-message-ids-older-than-30-mins");
        const__38 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"))})),
                RT.keyword(null, "doc"), "One shot of the SAML message-ID purge (replay protection). Lives here\n  rather than in galvotor.rbac.services.http.saml so that rbac-service can\n  call it directly without a compile-time require on the saml namespace --\n  saml.clj requires services.http.api, which requires services.rbac, so a\n  require in the other direction (rbac -> saml) would be a cyclic load\n  dependency.",
                lineKey, 78,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__39 = (Var) RT.var("galvotor.rbac.services.util", "create-maybe-add-patching-permissions-fn");
        const__42 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})),
                RT.keyword(null, "doc"), "Create a function that given the rbac-configuration will generate a function that will potentially add patching permissions to the system\n  if they don't exist and the license has the entitlements",
                lineKey, 99,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__43 = (Var) RT.var("galvotor.rbac.services.util", "create-maybe-add-vulnerability-management-permissions-fn");
        const__46 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})),
                RT.keyword(null, "doc"), "Create a function that given the rbac-configuration will generate a function that will potentially add vulnerability management permissions to the system\n  if they don't exist and the license has the entitlements",
                lineKey, 119,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__47 = (Var) RT.var("galvotor.rbac.services.util", "create-maybe-add-infra-assistant-permissions-fn");
        const__50 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})),
                RT.keyword(null, "doc"), "Create a function that given the rbac-configuration will generate a function that will potentially add infra assistant permissions to the system\n  if they don't exist and the license has the entitlements",
                lineKey, 134,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__51 = (Var) RT.var("galvotor.rbac.services.util", "create-maybe-add-workflows-permissions-fn");
        const__54 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})),
                RT.keyword(null, "doc"), "Create a function that given the rbac-configuration will generate a function that will potentially\n   add workflows permissions to the system if they don't exist and the license has entitlements",
                lineKey, 152,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__55 = (Var) RT.var("galvotor.rbac.services.util", "generate-hash-password-function");
        const__58 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})),
                lineKey, 170,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__59 = (Var) RT.var("galvotor.rbac.services.util", "get-migration-ops");
        const__62 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                        Symbol.intern(null, "migration-dirs"),
                        Symbol.intern(null, "migration-db"),
                        Symbol.intern(null, "replication-mode")
                )})),
                lineKey, 201,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__63 = (Var) RT.var("galvotor.rbac.services.util", "set-salt!");
        const__66 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "db"))})),
                RT.keyword(null, "doc"), "Reset utils/token-salt to the salt value in the database.",
                lineKey, 210,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__67 = (Var) RT.var("galvotor.rbac.services.util", "maybe-restore-admin-user!");
        const__70 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                        Symbol.intern(null, "db"),
                        Symbol.intern(null, "hashed-password")
                )})),
                RT.keyword(null, "doc"), "If the environment variable is set for the admin password and the admin user is revoked and hasn't logged in before\n   restore the admin user, and force the password based on the environment variable.",
                lineKey, 216,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__71 = (Var) RT.var("galvotor.rbac.services.util", "insufficient-privilege-pg-exception?");
        const__75 = (AFn) RT.map(
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "e"))})),
                lineKey, 233,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__76 = (Var) RT.var("galvotor.rbac.services.util", "startup-test-hook");
        // An empty vector in arglists means the function takes no arguments.
        const__79 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})),
                lineKey, 238,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__80 = (Var) RT.var("galvotor.rbac.services.util", "init-db-helper");
        // Three parameters: init-cfg, then a map destructured with :keys into the four maybe-add-*
        // permission functions, then db.
        const__83 = (AFn) RT.map(
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                        Symbol.intern(null, "init-cfg"),
                        RT.map(
                                RT.keyword(null, "keys"), Tuple.create(
                                        Symbol.intern(null, "maybe-add-patching-permissions-fn"),
                                        Symbol.intern(null, "maybe-add-vulnerability-management-permissions-fn"),
                                        Symbol.intern(null, "maybe-add-infra-assistant-permissions-fn"),
                                        Symbol.intern(null, "maybe-add-workflows-permissions-fn")
                                )),
                        Symbol.intern(null, "db")
                )})),
                lineKey, 241,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__84 = (Var) RT.var("galvotor.rbac.services.util", "encryption-key-atom");
        // Metadata with only source position, attached to the var that load binds to a fresh atom.
        const__86 = (AFn) RT.map(
                lineKey, 273,
                columnKey, 1,
                fileKey, sourcePath
        );
        // clojure.core/atom, whose root function load calls to build the encryption key atom.
        const__87 = (Var) RT.var("clojure.core", "atom");
        const__88 = (Var) RT.var("galvotor.rbac.services.util", "init-db!");
        // One arity with three parameters: init-cfg, setup-functions and db.
        const__91 = (AFn) RT.map(
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                        Symbol.intern(null, "init-cfg"),
                        Symbol.intern(null, "setup-functions"),
                        Symbol.intern(null, "db")
                )})),
                RT.keyword(null, "doc"), "The `init-cfg` argument is a map containing everything the DB init needs from RBAC's config:\n    {:ds-trust-chain - string (path to a PEM or JKS file)\n     :replication-mode - keyword, one of :replica, :source, or :none\n     :encryption-key - object including :id :key and :timestamp}\n  The `init-values` argument is a map containing promises that `init-db!` needs to realize\n    {:?jdbc-realm - promise\n     :?ds-realm - promise}",
                lineKey, 275,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__92 = (Var) RT.var("galvotor.rbac.services.util", "create-curried-init-db!");
        // One arity taking require-special-tasks?, init-cfg and rbac-config.
        const__95 = (AFn) RT.map(
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                        Symbol.intern(null, "require-special-tasks?"),
                        Symbol.intern(null, "init-cfg"),
                        Symbol.intern(null, "rbac-config")
                )})),
                lineKey, 294,
                columnKey, 1,
                fileKey, sourcePath
        );
        const__96 = (Var) RT.var("galvotor.rbac.services.util", "filter-ssl-paths");
        // Its single parameter is a map destructured with :keys into ssl-key, ssl-cert and
        // ssl-ca-cert.
        const__99 = (AFn) RT.map(
                RT.keyword(null, "private"), Boolean.TRUE,
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                        RT.map(
                                RT.keyword(null, "keys"), Tuple.create(
                                        Symbol.intern(null, "ssl-key"),
                                        Symbol.intern(null, "ssl-cert"),
                                        Symbol.intern(null, "ssl-ca-cert")
                                ))
                )})),
                lineKey, 314,
                columnKey, 1,
                fileKey, sourcePath
        );
    }

    /**
     * Handles only the init-rbac-tk-service var and its metadata. It rebuilds the shared keywords
     * and source path locally, since those are local variables in __init0.
     */
    public static void __init1() {
        Keyword lineKey = RT.keyword(null, "line");
        Keyword columnKey = RT.keyword(null, "column");
        Keyword fileKey = RT.keyword(null, "file");
        Object sourcePath = "galvotor/rbac/services/util.clj";
        const__100 = (Var) RT.var("galvotor.rbac.services.util", "init-rbac-tk-service");
        // One arity with four parameters: this, context, get-in-config and require-special-tasks?.
        const__103 = (AFn) RT.map(
                RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(
                        Symbol.intern(null, "this"),
                        Symbol.intern(null, "context"),
                        Symbol.intern(null, "get-in-config"),
                        Symbol.intern(null, "require-special-tasks?")
                )})),
                RT.keyword(null, "doc"), "Some Trapperkeeper services have nearly identical init functions, and this attempts to consolidate them",
                lineKey, 319,
                columnKey, 1,
                fileKey, sourcePath
        );
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable, checked ones
     * included, propagates unchanged without being wrapped. The method never returns. Its return
     * type only lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // After erasure the cast to T becomes a cast to Throwable, so it cannot fail here, and the
        // original exception object is thrown as is.
        throw (T) thrown;
    }
}
