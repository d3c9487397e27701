/*
 * Builds the app's navigation graph and the shared objects its screens use. On first composition
 * it creates a preferences store, a local data store and an auth repository, and an effect
 * registers an anonymous user when the repository reports no login. Nothing is drawn until that
 * effect sets the start destination; the graph then opens at splash, which moves on to tour or
 * dashboard by the stored tour flag.
 */
package com.melreren.nexusflow.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melreren.nexusflow.data.local.LocalDataManager
import com.melreren.nexusflow.data.local.PreferencesManager
import com.melreren.nexusflow.data.remote.RetrofitClient
import com.melreren.nexusflow.data.repository.AuthRepository
import com.melreren.nexusflow.ui.screens.SplashScreen
import com.melreren.nexusflow.ui.screens.dashboard.DashboardScreen
import com.melreren.nexusflow.ui.screens.employees.EmployeesScreen
import com.melreren.nexusflow.ui.screens.notes.NotesScreen
import com.melreren.nexusflow.ui.screens.payroll.PayrollScreen
import com.melreren.nexusflow.ui.screens.schedule.ScheduleScreen
import com.melreren.nexusflow.ui.screens.settings.SettingsScreen
import com.melreren.nexusflow.ui.screens.tour.TourScreen
import com.melreren.nexusflow.ui.viewmodel.AuthViewModel
import com.melreren.nexusflow.ui.viewmodel.AuthViewModelFactory

@Composable
fun AppNavigation() {
    val navController = rememberNavController()
    val context = LocalContext.current

    // remember keeps one instance of each store across recompositions, and the repository reuses
    // this same preferences store.
    val preferencesManager = remember { PreferencesManager(context) }
    val localDataManager   = remember { LocalDataManager(context) }
    val authRepository     = remember { AuthRepository(RetrofitClient.apiService, preferencesManager) }

    // The factory is used only when no AuthViewModel exists yet for this owner; later
    // recompositions get the existing instance.
    val authViewModel: AuthViewModel = viewModel(factory = AuthViewModelFactory(authRepository))

    // Null means the startup check has not finished; the only value ever set is "splash".
    var startDestination by remember { mutableStateOf<String?>(null) }

    // Register an anonymous user when nobody is logged in, then show the graph
    LaunchedEffect(Unit) {
        if (!authRepository.isUserLoggedIn()) {
            authViewModel.registerAnonymousUser()
        }
        startDestination = "splash"
    }

    // Returning early draws no NavHost until the effect above has run to its last line.
    val dest = startDestination ?: return

    NavHost(navController = navController, startDestination = dest) {
        composable("splash") {
            // The tour flag is read when the splash entry composes, so a finished tour sends later
            // launches straight to dashboard.
            val nextDest = if (!preferencesManager.tourCompleted) "tour" else "dashboard"
            SplashScreen(onNavigateNext = {
                navController.navigate(nextDest) { popUpTo("splash") { inclusive = true } }
            })
        }
        composable("tour") {
            TourScreen(onTourComplete = {
                preferencesManager.tourCompleted = true
                navController.navigate("dashboard") { popUpTo("tour") { inclusive = true } }
            })
        }
        composable("dashboard")  { DashboardScreen(navController, preferencesManager) }
        composable("schedule")   { ScheduleScreen(navController, localDataManager) }
        composable("employees")  { EmployeesScreen(navController, localDataManager) }
        composable("payroll")    { PayrollScreen(navController, localDataManager) }
        composable("notes")      { NotesScreen(navController, localDataManager) }
        composable("settings")   { SettingsScreen(navController, preferencesManager, localDataManager) }
    }
}
