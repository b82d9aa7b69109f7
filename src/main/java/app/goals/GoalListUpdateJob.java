/*
 * Coroutine body that copies the items of a captured HomeUiState into a Y_2 holder through
 * setValue. invoke makes a fresh copy through g with the same two captured values and runs j at
 * once, returning unit. The HomeUiState is captured when the job is created, so a later state
 * needs a new job.
 */
package app.goals;

import Aa.y_2;
import T.Y_2;
import da.z_2;
import java.util.List;

public final class GoalListUpdateJob extends ja.i_2 implements qa.e_2 {
   public final Y_2 $goalsState;
   public final HomeUiState $viewModel;

   public GoalListUpdateJob(HomeUiState viewModel, Y_2 goalsState, ha.d_2 completion) {
      super(2, completion);
      this.$viewModel = viewModel;
      this.$goalsState = goalsState;
   }

   @Override
   public final ha.d_2 g(ha.d_2 completion, Object value) {
      return new GoalListUpdateJob(this.$viewModel, this.$goalsState, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      y_2 coroutineScope = (y_2)scope;
      GoalListUpdateJob job = (GoalListUpdateJob)this.g((ha.d_2)completion, coroutineScope);
      z_2 unit = z_2.a;
      job.j(unit);
      return unit;
   }

   @Override
   public final Object j(Object value) {
      da.a_2.f(value);
      List items = this.$viewModel.items;
      this.$goalsState.setValue(items);
      return z_2.a;
   }
}
