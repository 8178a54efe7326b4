/*
 * Takes no arguments, always returns nil and changes no state, so calling it has no effect.
 */
package galvotor.activity.postgres;

import clojure.lang.AFunction;

// A top-level form of galvotor.activity.postgres.subscriptions whose source nothing tells. Nothing reads what it would define.
public final class subscriptions$fn__9781 extends AFunction {
   public Object invoke() {
      return null;
   }
}
