/*
 * Holds the data behind HomeUiState: the loaded categories, all goals, the selected category and
 * the subset of goals currently shown. The state is published through stateFlow, which is wrapped
 * in K_2 as uiState. Jobs such as the category filter change the lists, call buildUiItems and then
 * setState to publish the result. Construction sets every field and then launches
 * ReloadGoalsCoroutine through B_2.r.
 */
package app.goals;

import Aa.B_2;
import Aa.I_2;
import Da.K_2;
import Da.P_2;
import Da.a0_2;
import Y9.InAppReviewEvent;
import app.onboarding.MigrationRunner;
import app.onboarding.OnboardingRepository;
import app.planner.CategoriesUseCase;
import app.planner.GoalsUseCase;
import app.reminders.DateFormatter;
import androidx.lifecycle.T_2;
import androidx.lifecycle.ViewModel;
import com.draronex.cyvifen.domain.categories.Category;
import com.draronex.cyvifen.domain.goals.Goal;
import ea.u_2;
import goalimage.ActiveGoalsService;
import goalimage.GoalBatchService;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;

public final class CyviFenViewModel extends ViewModel {
   public final CategoriesUseCase categoriesUseCase;
   public final ArrayList categories;
   public final DateFormatter dateFormatter;
   /**
    * -1 means no selection. buildUiItems marks a category as selected only when its id equals this
    * value.
    */
   public long selectedCategoryId;
   /**
    * Unlike visibleGoals, this field can be reassigned. The category filter reads it and copies
    * the matches into visibleGoals.
    */
   public ArrayList allGoals;
   public final ArrayList visibleGoals;
   public final a0_2 stateFlow;
   public final MigrationRunner analytics;
   public final OnboardingRepository userRepository;
   public final GoalBatchService settings;
   public final ActiveGoalsService mapper;
   public final GoalsUseCase goalsUseCase;
   public final K_2 uiState;

   public CyviFenViewModel(
      OnboardingRepository userRepository,
      GoalsUseCase goalsUseCase,
      CategoriesUseCase categoriesUseCase,
      ActiveGoalsService mapper,
      DateFormatter dateFormatter,
      GoalBatchService settings,
      MigrationRunner analytics
   ) {
      this.userRepository = userRepository;
      this.goalsUseCase = goalsUseCase;
      this.categoriesUseCase = categoriesUseCase;
      this.mapper = mapper;
      this.dateFormatter = dateFormatter;
      this.settings = settings;
      this.analytics = analytics;
      // Initial state built from the default arguments.
      boolean flag = true;
      // 0x1e is 11110 in binary, so bit 0 is clear and bits 1 and 2 are set. The state therefore
      // starts as true, u_2.a, true, false and InAppReviewEvent.Idle.
      flag = (0x1e & 4) == 0 ? false : flag;
      this.stateFlow = P_2.c(new HomeUiState((0x1e & 1) == 0, (0x1e & 2) != 0 ? u_2.a : null, flag, false, InAppReviewEvent.Idle));
      this.uiState = new K_2(this.stateFlow);
      this.categories = new ArrayList();
      this.selectedCategoryId = -1L;
      this.allGoals = new ArrayList();
      this.visibleGoals = new ArrayList();
      // Started after every field is assigned, so the coroutine sees initialised lists and state.
      B_2.r(T_2.j(this), I_2.b, new ReloadGoalsCoroutine(this, null), 2);
   }

   /**
    * Reads categories, selectedCategoryId and visibleGoals without changing them, and returns a
    * new list that callers pass to setState.
    */
   public static final ArrayList buildUiItems(CyviFenViewModel viewModel) {
      ArrayList categories = viewModel.categories;
      ArrayList categoryItems = new ArrayList<>(ea.n_2.P(categories, 10));
      int categoryCount = categories.size();
      int goalIndex = 0;
      int categoryIndex = 0;

      while (categoryIndex < categoryCount) {
         Category category = (Category) categories.get(categoryIndex);
         categoryIndex++;
         categoryItems.add(new CategoryItem(category.getId(), category.getName(), category.getId() == viewModel.selectedCategoryId));
      }

      // today is read once, so every goal is measured against the same day.
      LocalDate today = LocalDate.now();
      ArrayList goals = viewModel.visibleGoals;
      ArrayList goalItems = new ArrayList<>(ea.n_2.P(goals, 10));
      int goalCount = goals.size();

      while (goalIndex < goalCount) {
         Goal goal = (Goal) goals.get(goalIndex);
         goalIndex++;
         // The day count can be negative. An end date three days ahead gives 3 and not overdue,
         // while one two days past gives -2 and overdue. The long from ChronoUnit is cast to int.
         goalItems.add(new GoalItem(goal.getId(), goal.getImageName(), goal.getTitle(), (int) ChronoUnit.DAYS.between(today, goal.getEndDate()), today.isAfter(goal.getEndDate()), goal.getProgress()));
      }

      ArrayList items = new ArrayList<>();
      // With no categories the result is empty even when goals exist, because goal items are added
      // only after a CategoryRowItem. Otherwise the row comes first, followed by goals in
      // visibleGoals order.
      if (!categoryItems.isEmpty()) {
         items.add(new CategoryRowItem(categoryItems));
         items.addAll(goalItems);
      }
      return items;
   }

   public final HomeUiState getState() {
      return (HomeUiState) this.stateFlow.getValue();
   }

   /**
    * Reads the current value and retries flow.i with that value and the new state until it returns
    * true. The new state replaces the current one whole; nothing is merged.
    */
   public final void setState(HomeUiState state) {
      a0_2 flow;
      Object current;

      do {
         flow = this.stateFlow;
         current = flow.getValue();
      } while (!flow.i(current, state));
   }
}
