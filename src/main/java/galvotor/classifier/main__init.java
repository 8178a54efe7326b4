/*
 * Loads the Clojure namespace galvotor.classifier.main into the runtime when this class is
 * initialized. The static block first fills every const__ field through __init0 and then __init1.
 * It then pushes namespace and class-loader bindings, calls load, and pops the bindings again.
 * load switches into the namespace, binds configuration defaults, sets up the FactPathCacheService
 * and ClassifierService protocols, and binds the private helper functions and the three service
 * values to their vars. load only reads the const__ fields, so both __init methods must finish
 * before it runs, and the static block keeps that order.
 */
package galvotor.classifier;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class main__init
{
    /**
     * The const__ fields hold the vars, symbols, keywords and metadata maps that load works with.
     * Each is assigned exactly once, in __init0 or __init1. Adding a def to load therefore needs a
     * field here and an assignment in one of those methods.
     */
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__9;
    public static AFn const__14;
    public static Var const__15;
    public static AFn const__17;
    public static Var const__21;
    public static AFn const__23;
    public static Object const__24;
    public static Var const__25;
    public static AFn const__27;
    public static Var const__29;
    public static AFn const__31;
    public static Object const__32;
    public static Var const__33;
    public static AFn const__35;
    public static Object const__36;
    public static Object const__37;
    public static Var const__38;
    public static Var const__39;
    public static Var const__40;
    public static Keyword const__41;
    public static Var const__42;
    public static ISeq const__43;
    public static Var const__44;
    public static Var const__45;
    public static AFn const__49;
    public static Keyword const__50;
    public static AFn const__51;
    public static Keyword const__52;
    public static Keyword const__53;
    public static AFn const__57;
    public static Keyword const__58;
    public static Var const__59;
    public static Var const__60;
    public static Var const__61;
    public static AFn const__62;
    public static AFn const__63;
    public static Keyword const__64;
    public static AFn const__65;
    public static AFn const__66;
    public static AFn const__67;
    public static AFn const__68;
    public static Var const__69;
    public static Var const__71;
    public static AFn const__76;
    public static Var const__77;
    public static AFn const__80;
    public static Var const__81;
    public static AFn const__84;
    public static Var const__85;
    public static AFn const__88;
    public static Var const__89;
    public static AFn const__92;
    public static Var const__93;
    public static AFn const__96;
    public static Var const__97;
    public static AFn const__99;
    public static Keyword const__100;
    public static Var const__101;
    public static AFn const__104;
    public static Var const__105;
    public static AFn const__108;
    public static Var const__109;
    public static AFn const__112;
    public static Var const__113;
    public static AFn const__116;
    public static Var const__117;
    public static AFn const__120;
    public static Var const__121;
    public static AFn const__124;
    public static Object const__125;
    public static Var const__126;
    public static ISeq const__127;
    public static AFn const__129;
    public static AFn const__130;
    public static AFn const__132;
    public static AFn const__133;
    public static AFn const__134;
    public static Var const__136;
    public static AFn const__138;
    public static Var const__139;
    public static AFn const__141;
    public static Var const__142;
    public static AFn const__144;
    
    /**
     * Runs the namespace's top-level forms in source order. A later form may rely on a var bound
     * by an earlier one, so reordering statements can leave a var unbound when it is first used.
     * Any Throwable, including a checked one, leaves through rethrow unchanged rather than
     * wrapped.
     */
    public static void load() {
        try {
            ((IFn)const__0.getRawRoot()).invoke(const__1);
            // Invokes the loading function once, before any var below receives a root binding.
            new main$loading__6814__auto____27543().invoke();
            // const__1 is the symbol galvotor.classifier.main and const__2 is clojure.core. The
            // comparison is never equal, so the transaction always runs for this namespace.
            if (!((Symbol)const__1).equals(const__2)) {
                // Runs the function inside an STM transaction, so any ref updates it makes commit
                // together or not at all.
                LockingTransaction.runInTransaction(new main$fn__38541());
            }
            // Each def sets the var's metadata before its root binding. setMeta replaces the whole
            // map, so this source-position map becomes the var's only metadata, and
            // default-db-spec stays public.
            const__3.setMeta((IPersistentMap)const__9);
            // Bound to a fixed map with four entries: subprotocol postgresql plus subname, user
            // and password strings. config->db-spec is a separate var bound further down.
            const__3.bindRoot(const__14);
            const__15.setMeta((IPersistentMap)const__17);
            // The period is computed at load time: Numbers.multiply(15, 60) gives 900 as a
            // primitive long, and Numbers.num boxes it. That matches the 900 held by
            // default-fact-path-cache-sync-seconds.
            const__15.bindRoot(Numbers.num(Numbers.multiply(15L, 60L)));
            const__21.setMeta((IPersistentMap)const__23);
            // const__24 is the long 7 assigned in __init0, boxed to a java.lang.Long.
            const__21.bindRoot(const__24);
            const__25.setMeta((IPersistentMap)const__27);
            // The nested multiplies give 24 × 60 = 1440, then 1440 × 60 = 86400, which is boxed
            // before binding.
            const__25.bindRoot(Numbers.num(Numbers.multiply(Numbers.multiply(24L, 60L), 60L)));
            const__29.setMeta((IPersistentMap)const__31);
            // Bound to the boxed long 30000 from const__32.
            const__29.bindRoot(const__32);
            const__33.setMeta((IPersistentMap)const__35);
            // Bound to 900 from const__36, the same number default-sync-period reaches by
            // multiplication. Changing one does not change the other.
            const__33.bindRoot(const__36);
            // Runs the next top-level form after the defaults above are bound and before the
            // FactPathCacheService protocol is set up.
            new main$fn__38549().invoke();
            // defprotocol FactPathCacheService
            ((IFn)const__38.getRawRoot()).invoke(const__39, const__40.getRawRoot(), const__41, null);
            // assert-same-protocol receives the protocol var and the list of method symbols
            // reset-cache!, ingest and lookup, each carrying its doc and arglists metadata. It is
            // called before the var root is changed.
            const__42.invoke(const__39, const__43);
            ((IFn)const__44.getRawRoot()).invoke(const__39, const__45.getRawRoot(), ((IFn)const__40.getRawRoot()).invoke(const__49, const__50, const__51, const__52, const__39, const__53, const__57, const__58, RT.map(((IFn)const__59.getRawRoot()).invoke(const__60.get(), ((IFn)const__61.getRawRoot()).invoke(const__62, ((IFn)const__45.getRawRoot()).invoke(const__63, RT.mapUniqueKeys(const__64, const__39)))), new main$fn__38552(), ((IFn)const__59.getRawRoot()).invoke(const__60.get(), ((IFn)const__61.getRawRoot()).invoke(const__65, ((IFn)const__45.getRawRoot()).invoke(const__66, RT.mapUniqueKeys(const__64, const__39)))), new main$fn__38563(), ((IFn)const__59.getRawRoot()).invoke(const__60.get(), ((IFn)const__61.getRawRoot()).invoke(const__67, ((IFn)const__45.getRawRoot()).invoke(const__68, RT.mapUniqueKeys(const__64, const__39)))), new main$fn__38576())));
            ((IFn)const__69.getRawRoot()).invoke(const__39.getRawRoot());
            // At this point the FactPathCacheService protocol var has its doc metadata, its
            // signature check and its method table reset. The functions bound below can dispatch
            // on it.
            // Every metadata map in this run carries :private true. Because setMeta replaces the
            // map, dropping that key would make the var public.
            const__71.setMeta((IPersistentMap)const__76);
            // get-total-groups takes a single db argument, per its arglists metadata.
            const__71.bindRoot(new main$get_total_groups());
            const__77.setMeta((IPersistentMap)const__80);
            // analytics-checkin takes a single config argument.
            const__77.bindRoot(new main$analytics_checkin());
            const__81.setMeta((IPersistentMap)const__84);
            // Its arglists metadata shows the single argument destructured as {{:keys [database]}
            // :classifier}. The function reads :database from inside the :classifier entry of the
            // config map.
            const__81.bindRoot(new main$config__GT_db_spec());
            const__85.setMeta((IPersistentMap)const__88);
            // add-url-prefix takes prefix and app. Its docstring says the handler comes back
            // unchanged when no prefix is given.
            const__85.bindRoot(new main$add_url_prefix());
            const__89.setMeta((IPersistentMap)const__92);
            // find-ssl-paths and init-ssl-context both take one map and destructure ssl-cert,
            // ssl-key and ssl-ca-cert from it, per their arglists metadata.
            const__89.bindRoot(new main$find_ssl_paths());
            const__93.setMeta((IPersistentMap)const__96);
            const__93.bindRoot(new main$init_ssl_context());
            const__97.setMeta((IPersistentMap)const__99);
            // classifier-job-group-id holds a plain value, the keyword :classifier, rather than a
            // function. Its metadata has only a source position, so unlike its neighbours it is
            // public.
            const__97.bindRoot(const__100);
            const__101.setMeta((IPersistentMap)const__104);
            // start-clustered-scheduler takes context, config and app-config. Binding the function
            // here runs nothing, and its docstring says the scheduler it builds stays in standby
            // until start-scheduling! is called.
            const__101.bindRoot(new main$start_clustered_scheduler());
            const__105.setMeta((IPersistentMap)const__108);
            // job-intervals takes config and analytics-config and yields a map of job key to
            // interval in milliseconds. Per its docstring, a disabled job is left out, and the
            // values are validated in start rather than here.
            const__105.bindRoot(new main$job_intervals());
            const__109.setMeta((IPersistentMap)const__112);
            // register-handlers! takes handle, context, default-app, config and app-config. Its
            // docstring states it needs no database access.
            const__109.bindRoot(new main$register_handlers_BANG_());
            const__113.setMeta((IPersistentMap)const__116);
            // Per its docstring, schedule-jobs! attempts every job and returns true only when all
            // were stored. A false result is what makes the registration round retry.
            const__113.bindRoot(new main$schedule_jobs_BANG_());
            const__117.setMeta((IPersistentMap)const__120);
            // schedule-in-background! takes handle, datasource, lock and job-intervals. Per its
            // docstring, each round is guarded by lock, which stop waits on.
            const__117.bindRoot(new main$schedule_in_background_BANG_());
            const__121.setMeta((IPersistentMap)const__124);
            // start-fact-cache-update takes context, interspaced, app-config, fact-cache-service
            // and max-fact-paths. It is bound before the fact-path-cache-service value at the end
            // of load.
            const__121.bindRoot(new main$start_fact_cache_update());
            // Runs the next top-level form after all private helpers are bound and before
            // ClassifierService is set up.
            new main$fn__38672().invoke();
            // defprotocol ClassifierService
            ((IFn)const__38.getRawRoot()).invoke(const__126, const__40.getRawRoot(), const__41, null);
            // The method list holds one symbol, status, with arglists [this level].
            const__42.invoke(const__126, const__127);
            ((IFn)const__44.getRawRoot()).invoke(const__126, const__45.getRawRoot(), ((IFn)const__40.getRawRoot()).invoke(const__129, const__50, const__130, const__52, const__126, const__53, const__132, const__58, RT.mapUniqueKeys(((IFn)const__59.getRawRoot()).invoke(const__60.get(), ((IFn)const__61.getRawRoot()).invoke(const__133, ((IFn)const__45.getRawRoot()).invoke(const__134, RT.mapUniqueKeys(const__64, const__126)))), new main$fn__38675())));
            ((IFn)const__69.getRawRoot()).invoke(const__126.getRawRoot());
            // The three service vars get metadata with no :private key, so unlike the helpers
            // above they are public.
            const__136.setMeta((IPersistentMap)const__138);
            // Each service var is bound to an instance built with null as its only constructor
            // argument.
            const__136.bindRoot(new main$reify__38688(null));
            const__139.setMeta((IPersistentMap)const__141);
            const__139.bindRoot(new main$reify__38761(null));
            const__142.setMeta((IPersistentMap)const__144);
            const__142.bindRoot(new main$reify__38799(null));
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    static {
        __init0();
        __init1();
        // Pushes thread bindings for the current namespace and for this class's class loader. The
        // loader is found by looking this class up by its own name, so code run during load sees
        // it.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.classifier.main__init").getClassLoader());
        try {
            // load runs inside the pushed bindings, so its in-ns call changes *ns* only within
            // them.
            load();
        }
        finally {
            // Popped in finally, so the bindings are removed even when load throws. Otherwise the
            // thread would keep the namespace and loader bindings after a failed load.
            Var.popThreadBindings();
        }
    }
    
    /**
     * The unchecked cast to the type parameter T lets a checked Throwable leave load without being
     * declared or wrapped. The method always throws; its RuntimeException return type exists only
     * so that throw rethrow(thrown) type-checks at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
    
    /**
     * RT.var finds or creates each named var without giving it a root binding. The vars therefore
     * exist here but stay unbound until load binds them.
     */
    public static void __init0() {
        const__0 = (Var)RT.var("clojure.core", "in-ns");
        const__1 = (AFn)Symbol.intern((String)null, "galvotor.classifier.main");
        const__2 = (AFn)Symbol.intern((String)null, "clojure.core");
        const__3 = (Var)RT.var("galvotor.classifier.main", "default-db-spec");
        // Source-position maps like this one hold :line, :column and :file. Each becomes the whole
        // metadata of its var in load.
        const__9 = (AFn)RT.map(RT.keyword((String)null, "line"), 43, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__14 = (AFn)RT.map(RT.keyword((String)null, "subprotocol"), "postgresql", RT.keyword((String)null, "subname"), "classifier", RT.keyword((String)null, "user"), "classifier", RT.keyword((String)null, "password"), "classifier");
        const__15 = (Var)RT.var("galvotor.classifier.main", "default-sync-period");
        const__17 = (AFn)RT.map(RT.keyword((String)null, "line"), 48, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__21 = (Var)RT.var("galvotor.classifier.main", "default-prune-days-threshold");
        const__23 = (AFn)RT.map(RT.keyword((String)null, "line"), 49, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        // Assigned from a long literal, so autoboxing stores a java.lang.Long, which load binds as
        // the prune-days default.
        const__24 = 7L;
        const__25 = (Var)RT.var("galvotor.classifier.main", "prune-interval");
        const__27 = (AFn)RT.map(RT.keyword((String)null, "line"), 50, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__29 = (Var)RT.var("galvotor.classifier.main", "database-initialization-timeout");
        const__31 = (AFn)RT.map(RT.keyword((String)null, "line"), 51, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__32 = 30000L;
        const__33 = (Var)RT.var("galvotor.classifier.main", "default-fact-path-cache-sync-seconds");
        const__35 = (AFn)RT.map(RT.keyword((String)null, "line"), 52, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__36 = 900L;
        const__37 = RT.classForName("galvotor.classifier.main.FactPathCacheService");
        const__38 = (Var)RT.var("clojure.core", "alter-meta!");
        const__39 = (Var)RT.var("galvotor.classifier.main", "FactPathCacheService");
        const__40 = (Var)RT.var("clojure.core", "assoc");
        const__41 = (Keyword)RT.keyword((String)null, "doc");
        const__42 = (Var)RT.var("clojure.core", "assert-same-protocol");
        // The same three method symbols, with identical doc and arglists metadata, appear again in
        // several places: inside const__51, and as const__62, const__65 and const__67. Changing a
        // method's name or arity means editing every copy.
        const__43 = (ISeq)PersistentList.create(Arrays.asList(new Object[]{((IObj)Symbol.intern((String)null, "reset-cache!")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Reset the fact path cache to an empty map.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"))})))), ((IObj)Symbol.intern((String)null, "ingest")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Store decoded json data from the puppetdb facts endpoint in the cache.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "facts-json-data"))})))), ((IObj)Symbol.intern((String)null, "lookup")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Lookup fact types from a vector containing the sequential elements of a given fact path.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "fact-key"))}))))}));
        const__44 = (Var)RT.var("clojure.core", "alter-var-root");
        const__45 = (Var)RT.var("clojure.core", "merge");
        const__49 = (AFn)RT.map(RT.keyword((String)null, "on"), Symbol.intern((String)null, "galvotor.classifier.main.FactPathCacheService"), RT.keyword((String)null, "on-interface"), RT.classForName("galvotor.classifier.main.FactPathCacheService"));
        const__50 = (Keyword)RT.keyword((String)null, "sigs");
        // The :sigs map is keyed by method keyword. Each value holds :tag nil, the :name symbol,
        // :arglists and :doc.
        const__51 = (AFn)RT.map(RT.keyword((String)null, "reset-cache!"), RT.map(RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "reset-cache!")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Reset the fact path cache to an empty map.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"))})))), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"))})), RT.keyword((String)null, "doc"), "Reset the fact path cache to an empty map."), RT.keyword((String)null, "ingest"), RT.map(RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "ingest")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Store decoded json data from the puppetdb facts endpoint in the cache.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "facts-json-data"))})))), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "facts-json-data"))})), RT.keyword((String)null, "doc"), "Store decoded json data from the puppetdb facts endpoint in the cache."), RT.keyword((String)null, "lookup"), RT.map(RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "lookup")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Lookup fact types from a vector containing the sequential elements of a given fact path.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "fact-key"))})))), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "fact-key"))})), RT.keyword((String)null, "doc"), "Lookup fact types from a vector containing the sequential elements of a given fact path."));
        const__52 = (Keyword)RT.keyword((String)null, "var");
        const__53 = (Keyword)RT.keyword((String)null, "method-map");
        // :method-map maps each method keyword to itself.
        const__57 = (AFn)RT.map(RT.keyword((String)null, "lookup"), RT.keyword((String)null, "lookup"), RT.keyword((String)null, "ingest"), RT.keyword((String)null, "ingest"), RT.keyword((String)null, "reset-cache!"), RT.keyword((String)null, "reset-cache!"));
        const__58 = (Keyword)RT.keyword((String)null, "method-builders");
        const__59 = (Var)RT.var("clojure.core", "intern");
        const__60 = (Var)RT.var("clojure.core", "*ns*");
        const__61 = (Var)RT.var("clojure.core", "with-meta");
        const__62 = (AFn)((IObj)Symbol.intern((String)null, "reset-cache!")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Reset the fact path cache to an empty map.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"))}))));
        // const__63, const__66 and const__68 are the per-method signature maps. Each is merged
        // with {:protocol var} to form an interned method var's metadata, and they repeat the
        // entries in const__51.
        const__63 = (AFn)RT.map(RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "reset-cache!")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Reset the fact path cache to an empty map.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"))})))), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"))})), RT.keyword((String)null, "doc"), "Reset the fact path cache to an empty map.");
        const__64 = (Keyword)RT.keyword((String)null, "protocol");
        const__65 = (AFn)((IObj)Symbol.intern((String)null, "ingest")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Store decoded json data from the puppetdb facts endpoint in the cache.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "facts-json-data"))}))));
        const__66 = (AFn)RT.map(RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "ingest")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Store decoded json data from the puppetdb facts endpoint in the cache.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "facts-json-data"))})))), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "facts-json-data"))})), RT.keyword((String)null, "doc"), "Store decoded json data from the puppetdb facts endpoint in the cache.");
        const__67 = (AFn)((IObj)Symbol.intern((String)null, "lookup")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Lookup fact types from a vector containing the sequential elements of a given fact path.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "fact-key"))}))));
        const__68 = (AFn)RT.map(RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "lookup")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Lookup fact types from a vector containing the sequential elements of a given fact path.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "fact-key"))})))), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "fact-key"))})), RT.keyword((String)null, "doc"), "Lookup fact types from a vector containing the sequential elements of a given fact path.");
        // -reset-methods is called once for each protocol, after that protocol's root map is
        // merged.
        const__69 = (Var)RT.var("clojure.core", "-reset-methods");
        const__71 = (Var)RT.var("galvotor.classifier.main", "get-total-groups");
        // Helper metadata maps add :private true and :arglists to the source position. Because
        // setMeta replaces metadata wholesale, :private must stay in each map.
        const__76 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db"))})), RT.keyword((String)null, "line"), 59, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__77 = (Var)RT.var("galvotor.classifier.main", "analytics-checkin");
        const__80 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "config"))})), RT.keyword((String)null, "line"), 65, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__81 = (Var)RT.var("galvotor.classifier.main", "config->db-spec");
        // The arglists value holds a nested map: {:keys [database]} is keyed by :classifier.
        const__84 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "database"))), RT.keyword((String)null, "classifier")))})), RT.keyword((String)null, "line"), 75, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__85 = (Var)RT.var("galvotor.classifier.main", "add-url-prefix");
        const__88 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "prefix"), Symbol.intern((String)null, "app"))})), RT.keyword((String)null, "doc"), "Puts the application in an optional url prefix. If none is given just\n  returns the original handler.", RT.keyword((String)null, "line"), 82, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__89 = (Var)RT.var("galvotor.classifier.main", "find-ssl-paths");
        const__92 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "ssl-cert"), Symbol.intern((String)null, "ssl-key"), Symbol.intern((String)null, "ssl-ca-cert"))))})), RT.keyword((String)null, "line"), 90, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__93 = (Var)RT.var("galvotor.classifier.main", "init-ssl-context");
        const__96 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "ssl-cert"), Symbol.intern((String)null, "ssl-key"), Symbol.intern((String)null, "ssl-ca-cert"))))})), RT.keyword((String)null, "line"), 96, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__97 = (Var)RT.var("galvotor.classifier.main", "classifier-job-group-id");
        const__99 = (AFn)RT.map(RT.keyword((String)null, "line"), 101, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
    }
    
    /**
     * Assigns the second group of fields, continuing __init0. Like __init0, it only assigns fields
     * and must finish before load reads them.
     */
    public static void __init1() {
        // This keyword becomes the root value of classifier-job-group-id.
        const__100 = (Keyword)RT.keyword((String)null, "classifier");
        const__101 = (Var)RT.var("galvotor.classifier.main", "start-clustered-scheduler");
        const__104 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "context"), Symbol.intern((String)null, "config"), Symbol.intern((String)null, "app-config"))})), RT.keyword((String)null, "doc"), "Constructs the classifier's clustered (DB-backed) scheduler handle in\n  standby mode over the classifier database's existing HikariCP DataSource,\n  and stores it in context under :clustered-scheduler. Nothing fires until\n  start-scheduling! is called.", RT.keyword((String)null, "line"), 104, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__105 = (Var)RT.var("galvotor.classifier.main", "job-intervals");
        const__108 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "config"), Symbol.intern((String)null, "analytics-config"))})), RT.keyword((String)null, "doc"), "The clustered jobs this node registers, as a map of job key to interval in\n  milliseconds. A job whose setting disables it is left out. The prune and\n  synchronization settings are in seconds and the analytics check-in interval is\n  already in milliseconds. The values are checked by util/validate-job-intervals!\n  in `start`.", RT.keyword((String)null, "line"), 116, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__109 = (Var)RT.var("galvotor.classifier.main", "register-handlers!");
        const__112 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "handle"), Symbol.intern((String)null, "context"), Symbol.intern((String)null, "default-app"), Symbol.intern((String)null, "config"), Symbol.intern((String)null, "app-config"))})), RT.keyword((String)null, "doc"), "Registers the handlers for classifier's three cluster-wide jobs. Handlers\n  are node-local, so this needs no database access.", RT.keyword((String)null, "line"), 128, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__113 = (Var)RT.var("galvotor.classifier.main", "schedule-jobs!");
        // Its docstring records that an existing durable trigger keeps its next fire time across
        // restarts. A job therefore fires immediately only on its first registration.
        const__116 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "handle"), Symbol.intern((String)null, "job-intervals"))})), RT.keyword((String)null, "doc"), "Reconciles the jobs in `job-intervals` onto the shared store. Idempotent:\n  safe to call on every boot. Attempts every job, and returns true only if\n  every one was stored, so a registration round that returns false is retried\n  by `cs/when-ready!`. Does not start firing anything -- see start-scheduling!.\n\n  Note: unlike the RAM scheduler's `interspaced` (which fired immediately on\n  every process start), reconcile-on-change preserves an existing durable\n  trigger's next-fire-time across restarts -- a job only fires immediately on\n  its first-ever registration. A restart or upgrade does not force an\n  immediate re-sync; synchronize-classes in particular may not refresh class\n  definitions again until up to a full synchronization-period after a\n  restart. This is intentional: it is what makes the scheduler safe against\n  restart storms, and is not something this function should try to work\n  around.", RT.keyword((String)null, "line"), 144, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__117 = (Var)RT.var("galvotor.classifier.main", "schedule-in-background!");
        const__120 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "handle"), Symbol.intern((String)null, "datasource"), Symbol.intern((String)null, "lock"), Symbol.intern((String)null, "job-intervals"))})), RT.keyword((String)null, "doc"), "Starts the clustered scheduler once the database is ready, on a background\n  thread, so an unreachable database neither delays `start` nor leaves the jobs\n  unregistered until the next restart: each round that fails to store every job\n  is retried. Rounds are guarded by `lock`, which `stop` waits on.", RT.keyword((String)null, "line"), 172, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__121 = (Var)RT.var("galvotor.classifier.main", "start-fact-cache-update");
        const__124 = (AFn)RT.map(RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "context"), Symbol.intern((String)null, "interspaced"), Symbol.intern((String)null, "app-config"), Symbol.intern((String)null, "fact-cache-service"), Symbol.intern((String)null, "max-fact-paths"))})), RT.keyword((String)null, "line"), 185, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__125 = RT.classForName("galvotor.classifier.main.ClassifierService");
        const__126 = (Var)RT.var("galvotor.classifier.main", "ClassifierService");
        // ClassifierService's method list holds only status, taking this and level.
        const__127 = (ISeq)PersistentList.create(Arrays.asList(new Object[]{((IObj)Symbol.intern((String)null, "status")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Returns a map with the status of the classifier and its dependencies.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "level"))}))))}));
        const__129 = (AFn)RT.map(RT.keyword((String)null, "on"), Symbol.intern((String)null, "galvotor.classifier.main.ClassifierService"), RT.keyword((String)null, "on-interface"), RT.classForName("galvotor.classifier.main.ClassifierService"));
        const__130 = (AFn)RT.map(RT.keyword((String)null, "status"), RT.map(RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "status")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Returns a map with the status of the classifier and its dependencies.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "level"))})))), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "level"))})), RT.keyword((String)null, "doc"), "Returns a map with the status of the classifier and its dependencies."));
        // The :method-map for the single status method maps the keyword to itself.
        const__132 = (AFn)RT.map(RT.keyword((String)null, "status"), RT.keyword((String)null, "status"));
        const__133 = (AFn)((IObj)Symbol.intern((String)null, "status")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Returns a map with the status of the classifier and its dependencies.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "level"))}))));
        // This status signature map is merged with {:protocol ClassifierService} to form the
        // metadata of the interned status var.
        const__134 = (AFn)RT.map(RT.keyword((String)null, "tag"), null, RT.keyword((String)null, "name"), ((IObj)Symbol.intern((String)null, "status")).withMeta((IPersistentMap)RT.map(RT.keyword((String)null, "doc"), "Returns a map with the status of the classifier and its dependencies.", RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "level"))})))), RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "this"), Symbol.intern((String)null, "level"))})), RT.keyword((String)null, "doc"), "Returns a map with the status of the classifier and its dependencies.");
        const__136 = (Var)RT.var("galvotor.classifier.main", "classifier-service");
        // classifier-service and initdb get position-only metadata, leaving both vars public.
        const__138 = (AFn)RT.map(RT.keyword((String)null, "line"), 222, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__139 = (Var)RT.var("galvotor.classifier.main", "initdb");
        const__141 = (AFn)RT.map(RT.keyword((String)null, "line"), 368, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
        const__142 = (Var)RT.var("galvotor.classifier.main", "fact-path-cache-service");
        // fact-path-cache-service is the only one of the three service vars whose metadata carries
        // a docstring.
        const__144 = (AFn)RT.map(RT.keyword((String)null, "doc"), "A service that ingests decoded json data from the puppetdb facts endpoint and caches fact paths & types in memory.\n   Provides easy lookup of the types of a fact.", RT.keyword((String)null, "line"), 380, RT.keyword((String)null, "column"), 1, RT.keyword((String)null, "file"), "galvotor/classifier/main.clj");
    }
}
