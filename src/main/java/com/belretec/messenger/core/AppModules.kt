package com.belretec.messenger.core

import android.content.Context
import com.belretec.messenger.chat.data.download.AttachmentDownloader
import com.belretec.messenger.chat.data.network.FileUploadService
import com.belretec.messenger.settings.data.network.SettingsService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** The languages the messenger's UI is translated to. */
internal val TRANSLATIONS = listOf("en", "de", "fr")

/**
 * What the messenger needs from its start on: the configuration, the network, the settings, the
 * language, the router and the home screen's view model.
 */
internal fun messengerModule(context: Context, config: MessengerConfig): Module = module {
    single { config }
    single<Dispatchers> { DefaultDispatchers() }
    single { MessengerMoshi.create() }
    single { OkHttpClient.Builder().build() }
    single {
        Retrofit.Builder()
            .baseUrl(config.apiUrl)
            .client(get())
            .addConverterFactory(MoshiConverterFactory.create(get()))
            .build()
    }
    single { get<Retrofit>().create(SettingsService::class.java) }
    single<SettingsStorage> { SharedPreferencesSettingsStorage(context, get()) }
    single<SettingsRepository> { SettingsRepositoryImpl(get(), get(), TRANSLATIONS, get()) }
    single {
        val settingsRepository = get<SettingsRepository>()
        LanguageProvider { settingsRepository.getSelectedLanguage() }
    }
    single { SettingsLoader(get(), config, CoroutineScope(SupervisorJob())) }
    single { Router() } bind NavigationRouter::class
    single<IntentFactory> { MessengerIntentFactory() }
    single<AuthComponent> { NoAuthentication }
    single { get<Retrofit>().create(FileUploadService::class.java) }
    single<FileManager> { UriFileManager(context) }
    single<Downloader> { AttachmentDownloader(context, get(), get()) }
    viewModel { HostViewModel(get(), get()) }
}

/**
 * The customer's authentication (AuthComponent2) starts with the chat connection, which is not in
 * the build yet; until then the home screen starts none.
 */
private object NoAuthentication : AuthComponent {
    override suspend fun start() {}

    override suspend fun stop() {}
}

/** The definitions that live as long as the home screen's [HostViewModel]. */
object AppModules {
    private val modules = module {
        factory { ConversationNavigator(get()) }
    }

    fun modules(): Module = modules
}
