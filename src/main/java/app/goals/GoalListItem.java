/*
 * Base for list entries, each carrying a long key fixed at construction.
 */
package app.goals;

public abstract class GoalListItem  {
   public final long key;

   public GoalListItem(long key) {
      this.key = key;
   }
}
