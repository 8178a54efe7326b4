/*
 * Narrows a HoneySQL-style query map to the subscriptions whose event_types accept the event. It
 * does not replace the :where the map already had. Instead it nests that clause under :and next to
 * the new event-types condition, so the callers' other filters still apply.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;

// (event-types-filter base what-values): base with [:and where event-types-condition] as its :where.
public final class subscriptions$event_types_filter extends AFunction {
   static final Keyword whereKey = RT.keyword(null, "where");
   static final Keyword andKey = RT.keyword(null, "and");
   static final Keyword orKey = RT.keyword(null, "or");
   static final Keyword equalsKey = RT.keyword(null, "=");
   static final Keyword anyElementExistsKey = RT.keyword(null, "??|");
   static final Keyword arrayKey = RT.keyword(null, "array");
   static final Keyword eventTypesKey = RT.keyword(null, "event_types");

   public Object invoke(Object base, Object whatValues) {
      // A NULL event_types column is the wildcard: such a subscription accepts every event type.
      Object wildcard = RT.vector(equalsKey, eventTypesKey, null);
      // With no event types given, only wildcard subscriptions match. Otherwise a subscription
      // also matches when its event_types holds any of the given strings. For example, what-values
      // ["a" "b"] gives [:or wildcard [:??| :event_types [:array ["a" "b"]]]].
      Object condition = RT.seq(whatValues) == null
         ? wildcard
         : RT.vector(orKey, wildcard, RT.vector(anyElementExistsKey, eventTypesKey, RT.vector(arrayKey, whatValues)));
      return RT.assoc(base, whereKey, RT.vector(andKey, RT.get(base, whereKey), condition));
   }
}
