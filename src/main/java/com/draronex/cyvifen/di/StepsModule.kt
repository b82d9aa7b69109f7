/*
 * Wires the steps feature into Koin: the mapper, repository and use cases are single shared
 * instances, while view models are made per request.
 */
package com.draronex.cyvifen.di

import com.draronex.cyvifen.data.steps.StepMapper
import com.draronex.cyvifen.data.steps.StepsRepository
import com.draronex.cyvifen.domain.steps.CreateSteps
import com.draronex.cyvifen.domain.steps.DeleteSteps
import com.draronex.cyvifen.domain.steps.GetSteps
import com.draronex.cyvifen.domain.steps.StepsDataSource
import com.draronex.cyvifen.domain.steps.UpdateSteps
import com.draronex.cyvifen.presentation.steps.StepsSharedViewModel
import com.draronex.cyvifen.presentation.steps.StepsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val stepsModule = module {
    single { StepMapper() }
    // Bound only as StepsDataSource, so requests for StepsRepository itself won't resolve; both
    // constructor arguments are looked up by type.
    single<StepsDataSource> { StepsRepository(get(), get()) }
    single { GetSteps(get()) }
    single { CreateSteps(get()) }
    single { UpdateSteps(get()) }
    single { DeleteSteps(get()) }
    viewModel { StepsSharedViewModel() }
    // Callers must pass goalId as a parameter, for example with parametersOf(id), or resolution
    // fails.
    viewModel { (goalId: Long) ->
        StepsViewModel(
            goalId = goalId,
            settings = get(),
            getSteps = get()
        )
    }
}
