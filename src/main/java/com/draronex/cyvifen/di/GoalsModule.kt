/*
 * Registers the goals feature's Koin graph, wiring a repository, use cases and view models.
 * Singletons are created lazily on first lookup, view models once per owner, and each get()
 * resolves by type, including types registered elsewhere in the same Koin application. A lookup
 * with no registered type fails only when that instance is first created.
 */
package com.draronex.cyvifen.di

import com.draronex.cyvifen.data.goals.GoalMapper
import com.draronex.cyvifen.data.goals.GoalsRepository
import com.draronex.cyvifen.domain.goals.CompleteGoal
import com.draronex.cyvifen.domain.goals.CreateGoal
import com.draronex.cyvifen.domain.goals.DeleteGoal
import com.draronex.cyvifen.domain.goals.GetActiveGoals
import com.draronex.cyvifen.domain.goals.GetCompletedGoals
import com.draronex.cyvifen.domain.goals.GoalsDataSource
import com.draronex.cyvifen.domain.goals.ResumeGoal
import com.draronex.cyvifen.domain.goals.SaveImage
import com.draronex.cyvifen.domain.goals.UpdateGoal
import com.draronex.cyvifen.domain.goals.UpdateGoalImage
import com.draronex.cyvifen.domain.stories.GetStories
import com.draronex.cyvifen.domain.stories.UpdateStory
import com.draronex.cyvifen.domain.stories.UpdateStoryAsViewed
import com.draronex.cyvifen.presentation.goals.GoalSharedViewModel
import com.draronex.cyvifen.presentation.goals.create.CreateGoalViewModel
import com.draronex.cyvifen.presentation.goals.edit.EditGoalViewModel
import com.draronex.cyvifen.presentation.main.MainSharedViewModel
import com.draronex.cyvifen.presentation.main.MainViewModel
import com.draronex.cyvifen.presentation.stories.StoriesSharedViewModel
import com.draronex.cyvifen.presentation.stories.StoriesViewModel
import com.draronex.cyvifen.presentation.stories.StoryPageSharedViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val goalsModule = module {
    single { GoalMapper() }
    // Registered only as GoalsDataSource, so every use case below receives this repository, while
    // a lookup for GoalsRepository itself finds nothing. androidContext() fails unless Koin was
    // started with an Android context.
    single<GoalsDataSource> { GoalsRepository(context = androidContext(), goalsDao = get(), goalMapper = get()) }

    // The story use cases sit in this module but depend on a stories data source and settings
    // resolved from the wider graph.
    single { GetStories(settings = get(), storiesDataSource = get()) }
    single { UpdateStory(storiesDataSource = get()) }
    single { UpdateStoryAsViewed(storiesDataSource = get()) }
    single { GetActiveGoals(goalsDataSource = get()) }
    single { GetCompletedGoals(goalsDataSource = get()) }
    single { SaveImage(goalsDataSource = get()) }
    single { CreateGoal(goalsDataSource = get()) }
    single { UpdateGoal(goalsDataSource = get()) }
    single { CompleteGoal(goalsDataSource = get()) }
    single { ResumeGoal(goalsDataSource = get()) }
    // Deleting a goal also needs the step and note sources, so all three must be resolvable before
    // the first DeleteGoal lookup.
    single { DeleteGoal(goalsDataSource = get(), stepsDataSource = get(), notesDataSource = get()) }
    single { UpdateGoalImage(goalsDataSource = get()) }

    // The dashboard view model draws on both goal lists, the stories and the reminder schedulers.
    viewModel {
        MainViewModel(
            settings = get(),
            getUser = get(),
            getStories = get(),
            getActiveGoals = get(),
            getCompletedGoals = get(),
            needShowInAppReview = get(),
            scheduleDiscountReminders = get(),
            scheduleHelpfulReminders = get(),
        )
    }
    // These shared view models take no arguments; what they share depends on which owner requests
    // them.
    viewModel { StoriesSharedViewModel() }
    viewModel { StoryPageSharedViewModel() }
    viewModel {
        CreateGoalViewModel(
            resourcesProvider = get(),
            saveImage = get(),
            createGoal = get(),
            createSteps = get(),
            createNotes = get()
        )
    }
    viewModel {
        // Editing touches goals, steps and notes, so it takes create, update and delete for each.
        EditGoalViewModel(
            settings = get(),
            resourcesProvider = get(),
            updateGoalImage = get(),
            updateGoal = get(),
            completeGoal = get(),
            resumeGoal = get(),
            deleteGoal = get(),
            createSteps = get(),
            updateSteps = get(),
            deleteSteps = get(),
            createNotes = get(),
            updateNotes = get(),
            deleteNotes = get(),
        )
    }
    viewModel { GoalSharedViewModel() }
    viewModel { MainSharedViewModel() }
    // Takes only settings and the viewed-story updater, both reused from the graph.
    viewModel { StoriesViewModel(settings = get(), updateStoryAsViewed = get()) }
}
