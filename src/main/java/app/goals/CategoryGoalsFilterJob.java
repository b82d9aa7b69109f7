/*
 * Coroutine body that applies a category filter to a CyviFenViewModel. It updates the state,
 * records the selection, replaces visibleGoals with the matching goals and publishes UI items
 * rebuilt from them. invoke makes a fresh copy through g and runs its j step at once, returning
 * unit.
 */
package app.goals;

import Aa.y_2;
import com.draronex.cyvifen.domain.goals.Goal;
import da.z_2;
import app.backup.SortComparator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CategoryGoalsFilterJob extends ja.i_2 implements qa.e_2 {
   public final long $categoryId;
   public final CyviFenViewModel this$0;

   public CategoryGoalsFilterJob(CyviFenViewModel viewModel, long categoryId, ha.d_2 completion) {
      super(2, completion);
      this.this$0 = viewModel;
      this.$categoryId = categoryId;
   }

   @Override
   public final ha.d_2 g(ha.d_2 completion, Object value) {
      return new CategoryGoalsFilterJob(this.this$0, this.$categoryId, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      y_2 coroutineScope = (y_2)scope;
      CategoryGoalsFilterJob job = (CategoryGoalsFilterJob)this.g((ha.d_2)completion, coroutineScope);
      z_2 unit = z_2.a;
      job.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object value) {
      List filteredGoals;
      da.a_2.f(value);
      CyviFenViewModel viewModel = this.this$0;
      // Publishes a state with the first flag true before filtering starts. The final update sets
      // it back to false together with the new items.
      viewModel.setState(HomeUiState.copy(viewModel.getState(), true, null, false, false, null, 30));
      long categoryId = this.$categoryId;
      viewModel.selectedCategoryId = categoryId;
      // -1 means no category filter, so every goal is shown in its stored order. It is also the
      // view model's initial selection.
      if (categoryId == -1L) {
         filteredGoals = viewModel.allGoals;
      } else {
         ArrayList allGoals = viewModel.allGoals;
         ArrayList matchingGoals = new ArrayList<>();
         Iterator iterator = allGoals.iterator();

         while(iterator.hasNext()) {
            Object goal = iterator.next();
            // For example, with categoryId 3 and goals in categories 3, 5 and 3, the first and
            // third are kept and then passed with SortComparator(17) to ea.l_2.l0.
            if(((Goal)goal).getCategoryId() == categoryId) {
               matchingGoals.add(goal);
            }
         }

         filteredGoals = ea.l_2.l0(matchingGoals, new SortComparator(17));
      }

      // The list is cleared and refilled in place because the field is final and buildUiItems
      // reads from it.
      viewModel.visibleGoals.clear();
      viewModel.visibleGoals.addAll((Collection)filteredGoals);
      ArrayList items = CyviFenViewModel.buildUiItems(viewModel);
      viewModel.setState(HomeUiState.copy(viewModel.getState(), false, items, false, false, null, 28));
      return z_2.a;
   }
}
