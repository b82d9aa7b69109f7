/*
 * Backs the main screen. Construction loads the user, stories and active goals into memory, and
 * every later change rebuilds one flat list of adapter items, which is posted through
 * itemsLiveData. Coroutines that touch the user, stories or goals run on a one-thread dispatcher,
 * so each change and its rebuild finish before the next one starts. Completed goals are added only
 * when loadCompletedGoals is called; until then, the list ends with a show-completed item.
 * Settings writes, reminder scheduling and one-shot signals run on plain IO.
 */
package com.draronex.cyvifen.presentation.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.draronex.cyvifen.base.event.Event
import com.draronex.cyvifen.data.app.SettingsDataStore
import com.draronex.cyvifen.domain.app.GetUser
import com.draronex.cyvifen.domain.app.NeedShowInAppReview
import com.draronex.cyvifen.domain.app.ScheduleDiscountReminders
import com.draronex.cyvifen.domain.app.ScheduleHelpfulReminders
import com.draronex.cyvifen.domain.app.User
import com.draronex.cyvifen.domain.goals.GetActiveGoals
import com.draronex.cyvifen.domain.goals.GetCompletedGoals
import com.draronex.cyvifen.domain.goals.Goal
import com.draronex.cyvifen.domain.stories.GetStories
import com.draronex.cyvifen.domain.stories.Story
import com.draronex.cyvifen.presentation.analytics.Analytics
import com.draronex.cyvifen.presentation.base.delegates.AddDelegate
import com.draronex.cyvifen.presentation.main.delegates.ActiveGoalDelegate
import com.draronex.cyvifen.presentation.main.delegates.CompletedGoalDelegate
import com.draronex.cyvifen.presentation.main.delegates.HeaderDelegate
import com.draronex.cyvifen.presentation.main.delegates.NewStoryDelegate
import com.draronex.cyvifen.presentation.main.delegates.ShowCompletedDelegate
import com.draronex.cyvifen.presentation.main.delegates.StoriesDelegate
import com.draronex.cyvifen.presentation.main.delegates.StoryDelegate
import com.draronex.cyvifen.presentation.main.delegates.TitleDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.LocalDate
import java.time.Period
import java.time.temporal.ChronoUnit

class MainViewModel(
	private val settings: SettingsDataStore,
	private val getUser: GetUser,
	private val getStories: GetStories,
	private val getActiveGoals: GetActiveGoals,
	private val getCompletedGoals: GetCompletedGoals,
	private val needShowInAppReview: NeedShowInAppReview,
	private val scheduleDiscountReminders: ScheduleDiscountReminders,
	private val scheduleHelpfulReminders: ScheduleHelpfulReminders
) : ViewModel() {

	/**
	 * Set to true only after loadCompletedGoals succeeds and never reset. It decides whether
	 * completeGoal keeps a goal in the list and whether the show-completed item is added.
	 */
	private var completedGoalsLoaded = false
	/**
	 * Assigned by loadItems or updateUser. Reading it before either has run throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var user: User

	/**
	 * The list mixes item classes from several delegates, so its element type is Any.
	 */
	private val _itemsLiveData = MutableLiveData<List<Any>>()
	val itemsLiveData: LiveData<List<Any>> = _itemsLiveData

	private val _firstRunLiveData = MutableLiveData<Event<Unit>>()
	val firstRunLiveData: LiveData<Event<Unit>> = _firstRunLiveData

	private val _showInAppReviewLiveData = MutableLiveData<Event<Unit>>()
	val showInAppReviewLiveData: LiveData<Event<Unit>> = _showInAppReviewLiveData

	private val _loadingLiveData = MutableLiveData<Boolean>()
	val loadingLiveData: LiveData<Boolean> = _loadingLiveData

	/**
	 * Carries Throwable.message, which may be null.
	 */
	private val _errorLiveData = MutableLiveData<Event<String?>>()
	val errorLiveData: LiveData<Event<String?>> = _errorLiveData

	/**
	 * Both lists are replaced whole by loads and sortGoals, so outside code must not keep
	 * references to them.
	 */
	private var stories: MutableList<Story> = mutableListOf()
	private var goals: MutableList<Goal> = mutableListOf()

	/**
	 * One IO thread at a time for the coroutines that change or read goals, stories and user, so
	 * two of them never touch the lists at once.
	 */
	private val listDispatcher = Dispatchers.IO.limitedParallelism(1)

	/**
	 * Loading starts as soon as the ViewModel is created, before any screen calls into it.
	 */
	init {
		loadItems()
	}

	fun checkFirstRun() {
		viewModelScope.launch(Dispatchers.IO) {
			if (settings.isFirstRun()) {
				emitFirstRun()
			}
		}
	}

	fun setFirstRun(firstRun: Boolean) {
		viewModelScope.launch(Dispatchers.IO) {
			settings.setFirstRun(firstRun)
		}
	}

	fun setFirstRunDate(date: LocalDate) {
		viewModelScope.launch(Dispatchers.IO) {
			settings.setFirstRunDate(date)
		}
	}

	fun setStartInAppReviewDate(date: LocalDate) {
		viewModelScope.launch(Dispatchers.IO) {
			settings.setStartInAppReviewDate(date)
		}
	}

	fun scheduleDiscountNotifications() {
		viewModelScope.launch(Dispatchers.IO) {
			scheduleDiscountReminders.execute()
		}
	}

	fun scheduleHelpfulNotifications() {
		viewModelScope.launch(Dispatchers.IO) {
			scheduleHelpfulReminders.execute()
		}
	}

	/**
	 * Posts the signal only when the use case returns true; otherwise nothing is emitted.
	 */
	fun checkNeedShowInAppReview() {
		viewModelScope.launch(Dispatchers.IO) {
			if (needShowInAppReview.execute()) {
				emitShowInAppReview()
			}
		}
	}

	/**
	 * Runs on listDispatcher so the new user is never swapped in while another coroutine is
	 * building items.
	 */
	fun updateUser(user: User) {
		viewModelScope.launch(listDispatcher) {
			try {
				this@MainViewModel.user = user
				prepareItems()
			} catch (t: Throwable) {
				Timber.e(t)
				Analytics.report(t)
				emitError(t)
			}
		}
	}

	/**
	 * Returns a copy, so callers cannot change the internal list.
	 */
	fun getAllStories(): List<Story> {
		return stories.toList()
	}

	fun loadCompletedGoals() {
		// The loading flag is posted before the coroutine starts. It is cleared after the
		// try/catch, so it turns off even when loading fails.
		emitLoading(true)
		viewModelScope.launch(listDispatcher) {
			try {
				// Newest end date first, and the goals are appended after the active ones, which
				// matches the order sortGoals produces.
				val goals = getCompletedGoals.execute().sortedByDescending { it.endDate }
				this@MainViewModel.goals.addAll(goals)
				completedGoalsLoaded = true
				prepareItems()
			} catch (t: Throwable) {
				Timber.e(t)
				Analytics.report(t)
				emitError(t)
			}
			emitLoading(false)
		}
	}

	fun addGoal(goal: Goal) {
		viewModelScope.launch(listDispatcher) {
			try {
				goals.add(goal)
				sortGoals()
				prepareItems()
			} catch (t: Throwable) {
				Timber.e(t)
				Analytics.report(t)
				emitError(t)
			}
		}
	}

	fun updateGoal(goal: Goal) {
		viewModelScope.launch(listDispatcher) {
			try {
				// An unknown id is ignored, and no rebuild happens.
				val index = goals.indexOfFirst { it.id == goal.id }
				if (index != -1) {
					goals[index] = goal
					sortGoals()
					prepareItems()
				}
			} catch (t: Throwable) {
				Timber.e(t)
				Analytics.report(t)
				emitError(t)
			}
		}
	}

	fun completeGoal(goal: Goal) {
		viewModelScope.launch(listDispatcher) {
			try {
				// Once completed goals are shown, the goal is replaced and re-sorted, which moves
				// it from the active section to the completed section.
				if (completedGoalsLoaded) {
					val index = goals.indexOfFirst { it.id == goal.id }
					if (index != -1) {
						goals[index] = goal
						sortGoals()
						prepareItems()
					}
				} else {
					// Completed goals are hidden until loaded, so drop it from the list
					goals.removeAll { it.id == goal.id }
					prepareItems()
				}
			} catch (t: Throwable) {
				Timber.e(t)
				Analytics.report(t)
				emitError(t)
			}
		}
	}

	fun deleteGoal(id: Long) {
		viewModelScope.launch(listDispatcher) {
			try {
				// A missing id removes nothing, but the list is still rebuilt.
				goals.removeAll { it.id == id }
				prepareItems()
			} catch (t: Throwable) {
				Timber.e(t)
				Analytics.report(t)
				emitError(t)
			}
		}
	}

	// Non-pro users may have at most three active goals
	fun isAddNewGoalAvailable(): Boolean {
		// A non-pro user with 2 active goals gets true; with 3 they get false. Completed goals do
		// not count.
		if (user.pro) return true
		val activeGoalsCount = goals.count { !it.completed }
		return activeGoalsCount < 3
	}

	fun refreshStories() {
		viewModelScope.launch(listDispatcher) {
			try {
				// Unviewed stories come first, because false sorts before true, and ties are
				// broken by ascending id. So an unviewed story with id 5 comes before a viewed one
				// with id 1.
				stories = getStories.execute()
					.sortedWith(compareBy({ it.viewed }, { it.id }))
					.toMutableList()
				prepareItems()
			} catch (t: Throwable) {
				Timber.e(t)
				Analytics.report(t)
				emitError(t)
			}
		}
	}

	fun setUserTryGoal() {
		viewModelScope.launch(Dispatchers.IO) {
			settings.setUserTryGoal(true)
		}
	}

	private fun loadItems() {
		emitLoading(true)
		viewModelScope.launch(listDispatcher) {
			try {
				// A null user throws here. The exception is caught and reported, and user stays
				// uninitialized.
				user = getUser.execute()!!
				stories = getStories.execute()
					.sortedWith(compareBy({ it.viewed }, { it.id }))
					.toMutableList()
				// Only active goals are fetched at first, nearest end date first.
				goals = getActiveGoals.execute()
					.sortedBy { it.endDate }
					.toMutableList()
				prepareItems()
			} catch (t: Throwable) {
				Timber.e(t)
				Analytics.report(t)
				emitError(t)
			}
			emitLoading(false)
		}
	}

	/**
	 * Builds the items in this order: header, stories title, stories row, goals title, add button,
	 * goals, then the optional show-completed item. It is called from listDispatcher coroutines,
	 * so it posts rather than sets the value.
	 */
	private fun prepareItems() {
		val items = mutableListOf<Any>()

		items += HeaderDelegate.Item(user = user)

		val storyItems = stories.map {
			if (it.viewed) StoryDelegate.Item(it)
			else NewStoryDelegate.Item(it)
		}
		items += TitleDelegate.Item(type = TitleDelegate.Type.STORIES)
		items += StoriesDelegate.Item(storiesItems = storyItems)

		items += TitleDelegate.Item(type = TitleDelegate.Type.GOALS)
		items += AddDelegate.Item(type = AddDelegate.Type.GOAL)

		val today = LocalDate.now()
		val goalItems = goals.map {
			if (it.completed) {
				// Only the largest nonzero unit is shown. A goal that ended 1 year 2 months ago
				// gives YEARS 1; one that ended 1 month 10 days ago gives MONTHS 1; one that ended
				// 21 days ago gives DAYS 21.
				val period = Period.between(it.endDate, today)
				when {
					period.years > 0 -> CompletedGoalDelegate.Item(it, CompletedGoalDelegate.PeriodType.YEARS, period.years)
					period.months > 0 -> CompletedGoalDelegate.Item(it, CompletedGoalDelegate.PeriodType.MONTHS, period.months)
					else -> CompletedGoalDelegate.Item(it, CompletedGoalDelegate.PeriodType.DAYS, period.days)
				}
			} else {
				// This is the number of days left: 1 if the goal ends tomorrow, 0 if it ends
				// today, and negative once the end date has passed.
				val days = ChronoUnit.DAYS.between(today, it.endDate).toInt()
				ActiveGoalDelegate.Item(it, days)
			}
		}
		items.addAll(goalItems)

		// The item is shown only while completed goals have not been loaded.
		if (!completedGoalsLoaded) {
			items += ShowCompletedDelegate.Item
		}

		emitItems(items)
	}

	// Active goals by nearest end date first, then completed goals by latest end date
	private fun sortGoals() {
		// Active goals come first, ordered by nearest end date, then completed goals, ordered by
		// latest end date. Each call rebuilds the list as a new object.
		val activeGoals = goals.filter { !it.completed }.sortedBy { it.endDate }
		val completedGoals = goals.filter { it.completed }.sortedByDescending { it.endDate }
		goals = (activeGoals + completedGoals).toMutableList()
	}

	/**
	 * postValue can be called from background threads. If several values are posted before the
	 * main thread runs, observers receive only the last one.
	 */
	private fun emitItems(items: List<Any>) = _itemsLiveData.postValue(items)
	private fun emitFirstRun() = _firstRunLiveData.postValue(Event(Unit))
	private fun emitShowInAppReview() = _showInAppReviewLiveData.postValue(Event(Unit))
	private fun emitLoading(loading: Boolean) = _loadingLiveData.postValue(loading)
	private fun emitError(error: Throwable) = _errorLiveData.postValue(Event(error.message))
}
