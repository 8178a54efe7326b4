/*
 * Loads the Clojure namespace galvotor.activity.postgres.subscriptions into the runtime when the
 * JVM first initializes this class. The static initializer first runs __init0, which interns every
 * Var and builds its metadata map, then pushes namespace and class-loader thread bindings, runs
 * load, and always pops those bindings again. load switches into the namespace, runs its setup
 * function objects, and then, in a fixed sequence, attaches metadata and binds each public Var's
 * root to its function object. The Var and metadata fields are the state shared between __init0
 * and load, so __init0 must complete before load reads them.
 */
package galvotor.activity.postgres;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Everything here is static, so the work happens once per class loader, at the JVM's first
 * initialization of the class; later references reuse the already bound Vars.
 */
public class subscriptions__init {
   /**
    * Set by __init0 to clojure.core/in-ns; load calls its root value to make the target namespace
    * current before anything is defined in it.
    */
   public static Var inNsVar;
   /**
    * Typed as AFn but always holds a Symbol, which is why load casts it back to Symbol before
    * comparing.
    */
   public static AFn namespaceSymbol;
   public static AFn clojureCoreSymbol;
   /**
    * Each Var field is paired with the metadata field after it; load applies the metadata to the
    * Var before binding the Var's root, for all eleven pairs.
    */
   public static Var parseEventTypesVar;
   public static AFn parseEventTypesMeta;
   public static Var listSubscriptionsVar;
   public static AFn listSubscriptionsMeta;
   public static Var eventTypesFilterVar;
   public static AFn eventTypesFilterMeta;
   public static Var findMatchingSubscriptionsBatchVar;
   public static AFn findMatchingSubscriptionsBatchMeta;
   public static Var insertPendingDeliveryVar;
   public static AFn insertPendingDeliveryMeta;
   public static Var markDeliveryDeliveredVar;
   public static AFn markDeliveryDeliveredMeta;
   public static Var markDeliveryFailedVar;
   public static AFn markDeliveryFailedMeta;
   public static Var incrementDeliveryAttemptsVar;
   public static AFn incrementDeliveryAttemptsMeta;
   public static Var getPendingDeliveriesVar;
   public static AFn getPendingDeliveriesMeta;
   public static Var getOverduePendingDeliveriesVar;
   public static AFn getOverduePendingDeliveriesMeta;
   public static Var purgeOldDeliveriesVar;
   public static AFn purgeOldDeliveriesMeta;

   /**
    * Runs the namespace body in order: switch namespace, run setup function objects, then for each
    * Var set metadata and bind its root, interleaved with anonymous function objects at the points
    * where they occur. Any Throwable is rethrown unchanged, so callers see the real failure rather
    * than a wrapper.
    */
   public static void load() {
      try {
         ((IFn)inNsVar.getRawRoot()).invoke(namespaceSymbol);
         // Invoked right after in-ns so that the namespace is current while this setup step runs
         // and before any Var below is bound.
         new subscriptions$loading__6814__auto____3191().invoke();
         // Both symbols are interned from fixed distinct strings, so the comparison is false and
         // the transaction below runs on every load; the guard only skips it when the namespace
         // itself is clojure.core.
         if(!((Symbol)namespaceSymbol).equals(clojureCoreSymbol)) {
            // runInTransaction executes the function object inside a Clojure STM transaction, so
            // any ref changes it makes are committed atomically or not at all.
            LockingTransaction.runInTransaction(new subscriptions$fn__9689());
         }

         // Metadata is set before bindRoot so that, once the root value exists, the Var already
         // carries its :private flag, :arglists and source position.
         parseEventTypesVar.setMeta((IPersistentMap)parseEventTypesMeta);
         parseEventTypesVar.bindRoot(new subscriptions$parse_event_types());
         // These anonymous function objects run at this point in the sequence, after
         // parse-event-types is bound and before list-subscriptions is, so moving them changes
         // which Vars already have a root when they execute.
         new subscriptions$fn__9708().invoke();
         new subscriptions$fn__9733().invoke();
         new subscriptions$fn__9757().invoke();
         new subscriptions$fn__9781().invoke();
         new subscriptions$fn__9805().invoke();
         // From here on each metadata/bindRoot pair is separate; a throw inside one pair leaves
         // every Var before it bound and every Var after it unbound.
         listSubscriptionsVar.setMeta((IPersistentMap)listSubscriptionsMeta);
         listSubscriptionsVar.bindRoot(new subscriptions$list_subscriptions());
         new subscriptions$fn__9833().invoke();
         // event-types-filter is bound before find-matching-subscriptions-batch, keeping the same
         // order as the forms in the namespace.
         eventTypesFilterVar.setMeta((IPersistentMap)eventTypesFilterMeta);
         eventTypesFilterVar.bindRoot(new subscriptions$event_types_filter());
         findMatchingSubscriptionsBatchVar.setMeta((IPersistentMap)findMatchingSubscriptionsBatchMeta);
         findMatchingSubscriptionsBatchVar.bindRoot(new subscriptions$find_matching_subscriptions_batch());
         insertPendingDeliveryVar.setMeta((IPersistentMap)insertPendingDeliveryMeta);
         insertPendingDeliveryVar.bindRoot(new subscriptions$insert_pending_delivery_BANG_());
         markDeliveryDeliveredVar.setMeta((IPersistentMap)markDeliveryDeliveredMeta);
         markDeliveryDeliveredVar.bindRoot(new subscriptions$mark_delivery_delivered_BANG_());
         markDeliveryFailedVar.setMeta((IPersistentMap)markDeliveryFailedMeta);
         markDeliveryFailedVar.bindRoot(new subscriptions$mark_delivery_failed_BANG_());
         incrementDeliveryAttemptsVar.setMeta((IPersistentMap)incrementDeliveryAttemptsMeta);
         incrementDeliveryAttemptsVar.bindRoot(new subscriptions$increment_delivery_attempts_BANG_());
         getPendingDeliveriesVar.setMeta((IPersistentMap)getPendingDeliveriesMeta);
         getPendingDeliveriesVar.bindRoot(new subscriptions$get_pending_deliveries());
         getOverduePendingDeliveriesVar.setMeta((IPersistentMap)getOverduePendingDeliveriesMeta);
         getOverduePendingDeliveriesVar.bindRoot(new subscriptions$get_overdue_pending_deliveries());
         purgeOldDeliveriesVar.setMeta((IPersistentMap)purgeOldDeliveriesMeta);
         // The last binding; once it returns without throwing, all eleven function Vars listed in
         // the fields have roots.
         purgeOldDeliveriesVar.bindRoot(new subscriptions$purge_old_deliveries_BANG_());
      } catch (Throwable thrown) {
         // rethrow never returns; the throw keyword only tells javac that control ends here, so
         // load needs no return after the catch.
         throw rethrow(thrown);
      }

   }

   /**
    * Creates every Var and metadata value that load depends on; it must run first, which the
    * static block guarantees by calling it before load.
    */
   public static void __init0() {
      // RT.var looks up the Var in its namespace, interning it there if absent, so this yields the
      // core in-ns Var.
      inNsVar = (Var)RT.var("clojure.core", "in-ns");
      // Symbol.intern with a null namespace makes an unqualified symbol, the form in-ns expects
      // for a namespace name.
      namespaceSymbol = (AFn)Symbol.intern((String)null, "galvotor.activity.postgres.subscriptions");
      clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
      // Interning here also creates the Var in the target namespace if the namespace has none yet,
      // so load can bind it later.
      parseEventTypesVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "parse-event-types");
      // RT.map reads the array as alternating keys and values; this one has ten elements, giving
      // five entries: :private, :arglists, :line, :column and :file.
      parseEventTypesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "row"))})), RT.keyword((String)null, "line"), Integer.valueOf(13), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      listSubscriptionsVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "list-subscriptions");
      // The arglist is db, then & and a map destructuring service-id, so callers pass service-id
      // as a trailing keyword argument instead of a positional one.
      listSubscriptionsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "&"), RT.map(new Object[]{RT.keyword((String)null, "keys"), Tuple.create(Symbol.intern((String)null, "service-id"))}))})), RT.keyword((String)null, "line"), Integer.valueOf(85), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      eventTypesFilterVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "event-types-filter");
      // Marked :private like parse-event-types, and it carries a :doc entry, so this map holds six
      // entries.
      eventTypesFilterMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "private"), Boolean.TRUE, RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "base"), Symbol.intern((String)null, "what-values"))})), RT.keyword((String)null, "doc"), "Build the HoneySQL event_types WHERE clause for the given what-values set.\n\n   When what-values is non-empty: match subscriptions with NULL event_types (wildcard)\n   OR subscriptions whose event_types JSONB array contains any of the what values.\n\n   When what-values is empty (v1 events that carry no :what field): only wildcard\n   subscriptions (NULL event_types) fire. Subscriptions registered with an explicit\n   event_types filter do not fire because there is no :what value to compare against.\n\n   The ?| operator (rendered as ??| in JDBC-parameterized SQL) is the JSONB 'any\n   element exists' operator. For a JSONB array column it returns true when at least\n   one element of the right-hand text[] appears as a top-level element of the array.\n   This replaces the previous approach of emitting one correlated EXISTS subquery per\n   what-value: a single ?| predicate is evaluated in one GIN index probe rather than\n   N sequential subquery executions, which is materially faster when an event carries\n   many distinct :what values and the subscriptions table is large.", RT.keyword((String)null, "line"), Integer.valueOf(129), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      findMatchingSubscriptionsBatchVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "find-matching-subscriptions-batch");
      // The arglist has seven parameters and is built with RT.vector rather than Tuple.create,
      // because Tuple.create only has overloads for up to six elements.
      findMatchingSubscriptionsBatchMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern((String)null, "db"), Symbol.intern((String)null, "service-id"), Symbol.intern((String)null, "subject-type"), Symbol.intern((String)null, "subject-id"), Symbol.intern((String)null, "query-objects"), Symbol.intern((String)null, "what-values"), Symbol.intern((String)null, "max-subscriptions")})})), RT.keyword((String)null, "doc"), "Return all enabled subscriptions matching the event in a single query.\n   query-objects is a collection of {:type t :id i} maps. A nil :type entry is a sentinel\n   meaning the event carries no object data; in that case only subscriptions with\n   NULL object_type (wildcards) match \u2014 subscriptions filtered to a specific object_type\n   will not fire, because there is no object to compare against.\n   For events with actual objects, subscriptions with NULL object_type also fire (wildcard),\n   and subscriptions with an explicit object_type fire when their (object_type, object_id)\n   matches any event object (NULL object_id is a type-level wildcard).\n   The secret is not included \u2014 callers fetch it lazily via get-subscription-for-delivery.\n   At most max-subscriptions matching subscriptions are returned per event commit. If this\n   limit is reached a warning is logged and the excess subscriptions are skipped for that\n   event. The requeue job does not recover skipped rows because no delivery row is ever\n   inserted for them. The limit is configurable via :callback-max-subscriptions-per-event\n   in the activity service config (default 500).", RT.keyword((String)null, "line"), Integer.valueOf(154), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      insertPendingDeliveryVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "insert-pending-delivery!");
      // Five parameters, still within Tuple.create's limit, so a tuple is used here.
      insertPendingDeliveryMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "delivery-id"), Symbol.intern((String)null, "event-commit-id"), Symbol.intern((String)null, "subscription-id"), Symbol.intern((String)null, "payload"))})), RT.keyword((String)null, "doc"), "Insert a pending delivery row inside the same transaction as the event commit.\n   delivery-id and commit-id must be java.util.UUID values.", RT.keyword((String)null, "line"), Integer.valueOf(205), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      markDeliveryDeliveredVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "mark-delivery-delivered!");
      // This and the next two metadata maps share the same two-parameter arglist of db and
      // delivery-id and differ only in :doc and position.
      markDeliveryDeliveredMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "delivery-id"))})), RT.keyword((String)null, "doc"), "Mark a delivery row as successfully delivered. The WHERE status='pending' guard\n   makes this idempotent: if the requeue job or startup replay submits a duplicate\n   task that races with the original, only one will win the UPDATE and the other\n   will see zero rows affected, preventing double delivery.", RT.keyword((String)null, "line"), Integer.valueOf(218), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      markDeliveryFailedVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "mark-delivery-failed!");
      markDeliveryFailedMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "delivery-id"))})), RT.keyword((String)null, "doc"), "Mark a delivery row as permanently failed (all retry attempts exhausted).\n   The WHERE status='pending' guard makes this idempotent for the same reason\n   as mark-delivery-delivered! \u2014 duplicate tasks self-defuse without error.", RT.keyword((String)null, "line"), Integer.valueOf(231), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      incrementDeliveryAttemptsVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "increment-delivery-attempts!");
      incrementDeliveryAttemptsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "delivery-id"))})), RT.keyword((String)null, "doc"), "Increment the attempts counter for a delivery row. The counter tracks\n   task-level delivery submissions \u2014 it is incremented once per\n   submit-delivery-task! invocation, not once per HTTP retry call within\n   a task. A delivery re-submitted by the requeue job or startup replay\n   will increment the counter again. Nothing reads this value to enforce\n   a hard cap; it exists for operational observability only.\n\n   The WHERE status='pending' guard matches mark-delivery-delivered! and\n   mark-delivery-failed!: if a racing task already completed this delivery\n   the increment is a no-op, keeping the attempts counter consistent with\n   the number of in-flight task executions rather than racing updates.", RT.keyword((String)null, "line"), Integer.valueOf(243), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      getPendingDeliveriesVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "get-pending-deliveries");
      // get-pending-deliveries takes only db, a one-element arglist tuple.
      getPendingDeliveriesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db"))})), RT.keyword((String)null, "doc"), "Return up to 1000 pending delivery rows joined to their subscription for\n   callback_url and delivery_failing. Used at startup to replay deliveries that\n   survived a crash. The LIMIT prevents an unbounded result set on instances\n   with a large backlog; rows beyond the limit are picked up by the requeue job.\n\n   Uses INNER JOIN: activity_callback_deliveries.subscription_id is defined as\n   ON DELETE CASCADE, so delivery rows are removed when their subscription is\n   deleted and orphaned rows cannot exist.", RT.keyword((String)null, "line"), Integer.valueOf(263), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      getOverduePendingDeliveriesVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "get-overdue-pending-deliveries");
      // age-ms is the second parameter, a millisecond age per the doc entry.
      getOverduePendingDeliveriesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "age-ms"))})), RT.keyword((String)null, "doc"), "Return up to 1000 pending delivery rows whose updated_at is older than age-ms\n   milliseconds. Used by the periodic requeue job to recover deliveries that were\n   dropped by the executor's bounded queue under sustained high load without a\n   service restart. Filtering on updated_at (not created_at) reduces (but does not\n   eliminate) duplicate requeuing: updated_at is bumped once per task submission\n   via increment-delivery-attempts!, not on each per-attempt retry. A task that\n   runs longer than age-ms (e.g. multiple retries with backoff) can still be\n   requeued while in-flight, producing an extra HTTP attempt. This is consistent\n   with the at-least-once delivery guarantee. The LIMIT prevents re-submitting an\n   unbounded backlog in one shot.\n\n   Uses INNER JOIN: activity_callback_deliveries.subscription_id is defined as\n   ON DELETE CASCADE, so delivery rows are removed when their subscription is\n   deleted and orphaned rows cannot exist.", RT.keyword((String)null, "line"), Integer.valueOf(282), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
      purgeOldDeliveriesVar = (Var)RT.var("galvotor.activity.postgres.subscriptions", "purge-old-deliveries!");
      // The final Var created here; purge-old-deliveries! is bound last in load too.
      purgeOldDeliveriesMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "db"), Symbol.intern((String)null, "retention-days"))})), RT.keyword((String)null, "doc"), "Delete delivered and failed delivery rows older than retention-days.\n   Pending rows are never purged \u2014 they are replayed at startup.", RT.keyword((String)null, "line"), Integer.valueOf(309), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "galvotor/activity/postgres/subscriptions.clj"});
   }

   // Throws any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no cast happens at run time and the original
      // object is thrown as is; at the call site T is inferred as RuntimeException, which lets
      // checked exceptions leave load without a throws clause.
      throw (T)thrown;
   }

   static {
      // Must precede load, since load dereferences the fields this fills in; reversing the order
      // would hit null fields.
      __init0();
      // Pushes thread bindings for the current namespace and the compiler's loader, using this
      // class's own loader, so code run during load resolves classes through it and in-ns has a
      // thread-local namespace binding to set.
      clojure.lang.Compiler.pushNSandLoader(RT.classForName("galvotor.activity.postgres.subscriptions__init").getClassLoader());

      try {
         // If load throws, the finally still runs, and the exception then escapes the static
         // initializer, which the JVM reports as an ExceptionInInitializerError and leaves the
         // class unusable.
         load();
      } finally {
         // Pops the frame pushed above on both success and failure, restoring the thread's prior
         // namespace and loader bindings so they don't leak into the caller's code.
         Var.popThreadBindings();
      }

   }
}
