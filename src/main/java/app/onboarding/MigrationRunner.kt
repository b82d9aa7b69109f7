/*
 * Reads the stored migration version, runs a pending pass and a stepwise pass over FreeProChecker
 * instances, and folds both results into one MigrationResult. Only the stepwise pass writes the
 * version it reaches back to the DataStore.
 */
package app.onboarding

import androidx.datastore.preferences.core.edit
import app.migration.MigrationResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class MigrationRunner(
    val repository: OnboardingRepository
) {
    val migrations = listOf(freeProMigration)

    suspend fun runMigrations(): MigrationResult {
        val currentVersion = repository.dataStore.data.map { preferences ->
            preferences[PreferenceKeys.MIGRATION] ?: 0
        }.first()
        // A stored version above 2 throws IllegalStateException before any pass runs.
        check(currentVersion <= 2)
        // Every migration runs step by step; none is run in the pending pass.
        val stepMigrations = ArrayList(migrations)
        val pendingMigrations = ArrayList<FreeProChecker>()
        val pendingResult = runPendingMigrations(currentVersion, pendingMigrations)
        val stepResult = migrateStepwise(currentVersion, stepMigrations)
        val results = arrayOf(pendingResult, stepResult)
        // The result is SUCCESS only if both passes succeed, NOT_NEEDED only if neither pass was
        // needed, and FAILED for any other mix.
        return when {
            results.all { it == MigrationResult.SUCCESS } -> MigrationResult.SUCCESS
            results.all { it == MigrationResult.NOT_NEEDED } -> MigrationResult.NOT_NEEDED
            else -> MigrationResult.FAILED
        }
    }

    suspend fun runPendingMigrations(version: Int, migrations: List<FreeProChecker>): MigrationResult {
        // A non-empty list throws IllegalArgumentException; with the empty list passed in from
        // runMigrations, the loop is skipped and NOT_NEEDED is returned.
        require(migrations.isEmpty())
        var result = MigrationResult.NOT_NEEDED
        val pending = migrations.filter { version == 1 }
        for (migration in pending) {
            if (migration.shouldGrantFreePro()) {
                if (result != MigrationResult.FAILED) result = MigrationResult.SUCCESS
            } else {
                result = MigrationResult.FAILED
                return result
            }
        }
        return result
    }

    // Applies migrations one version at a time and stores the version reached.
    suspend fun migrateStepwise(startVersion: Int, migrations: List<FreeProChecker>): MigrationResult {
        var version = startVersion
        var result = MigrationResult.NOT_NEEDED
        while (version < 2) {
            // The filter ignores each element: at version 1 every migration is a candidate, and at
            // any other version none is. Trace: a start of 1 runs the first migration and reaches
            // 2; a start of 2 skips the loop and returns NOT_NEEDED; a start of 0 throws.
            val candidates = migrations.filter { version == 1 }
            val migration = candidates.firstOrNull()
                ?: throw IllegalStateException("Couldn't find a migration from version $version")
            if (!migration.shouldGrantFreePro()) {
                result = MigrationResult.FAILED
                break
            }
            if (result != MigrationResult.FAILED) result = MigrationResult.SUCCESS
            version = 2
        }
        // Writes only after a migration has run; on failure, version has not moved, so the
        // starting version is stored again.
        if (result != MigrationResult.NOT_NEEDED) {
            val savedVersion = version
            repository.dataStore.edit { preferences ->
                preferences[PreferenceKeys.MIGRATION] = savedVersion
            }
        }
        return result
    }
}
