/*
 * Decodes the event_types column of a subscription row; the subscription queries pass it as their
 * row-fn.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

// (parse-event-types row): the row with its :event_types JSON decoded to a vector of strings.
public final class subscriptions$parse_event_types extends AFunction {
   static final Var readJson = RT.var("clojure.data.json", "read-str");
   static final Keyword eventTypesKey = RT.keyword(null, "event_types");

   public Object invoke(Object row) {
      Object eventTypes = RT.get(row, eventTypesKey);
      // A PGobject's string form is its JSON text, so both it and a string read the same way.
      return eventTypes == null ? row : RT.assoc(row, eventTypesKey, readJson.invoke(eventTypes.toString()));
   }
}
