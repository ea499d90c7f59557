package com.belretec.messenger.core

import android.app.Application
import android.content.Context
import com.belretec.knowledgebase.data.network.KnowledgeBaseService
import com.belretec.messenger.chat.data.download.AttachmentDownloader
import com.belretec.messenger.chat.data.network.FileUploadService
import com.belretec.messenger.auth.data.network.AuthService
import com.belretec.messenger.settings.data.network.SettingsService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.dsl.onClose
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
    single { PushTokenStore(context) }
    single { get<Retrofit>().create(AuthService::class.java) }
    single { SharedPreferencesAuthStorage(context) }
    single<AuthRepository> { AuthRepositoryImpl(get(), get(), get()) }
    single<NetworkConnection> { DeviceNetworkConnection(context) }
    single<StateSource> { MessengerVisibilityObserver(context as Application) }
    single<SocketConnection> {
        WebSocketWrapper(socketClient(config, get()), get(), CoroutineScope(SupervisorJob() + socketDispatcher()))
    }
    single { PingComponent(get()) }
    // Dropped with the messenger's Koin: the socket closes and stops connecting again.
    single<ChatConnection> { SocketComponent(get(), get(), get(), get(), get()) } onClose {
        runBlocking { it?.reconnect() }
    }
    single<IdentificationContract> { IdentificationComponent(get()) }
    single<AuthComponent> { AuthComponent2(get(), get(), get()).apply { setApiKey(config.apiKey) } }
    single { DiGraph(FcmTokenProvider.instance) }
    single<CustomerIO> { PushTokenRegistration(get(), get()) }
    single { FcmMessagingModule(ModuleConfig.default(), get(), get()) }
    single<UnreadMessagesCounterStorage> { SharedPreferencesUnreadMessagesCounter(context) }
    single<PushNotificationManager> { MessengerNotificationManager(context, get()) }
    single<PushNotificationHandler> {
        PushNotificationComponent(get(), CoroutineScope(SupervisorJob() + kotlinx.coroutines.Dispatchers.IO), get(), get())
    }
    single<AppInfo> { AppInfoProvider(context) }
    single<HasTextInfo> { DeviceInfo() }
    single { get<Retrofit>().newBuilder().client(filesClient(config, get())).build().create(FileUploadService::class.java) }
    single<FileManager> { UriFileManager(context) }
    single<Downloader> { AttachmentDownloader(context, get(), get()) }
    viewModel { HostViewModel(get(), get(), get(), get()) }
    viewModel { ClaimIdentityViewModel(get(), get(), get(), get()) }
    viewModel { DefaultScreen() }
    single { get<Retrofit>().create(KnowledgeBaseService::class.java) }
    @Suppress("UNCHECKED_CAST")
    single(definition = KnowledgeBaseRepositoryFactory.INSTANCE as Definition<KnowledgeBaseRepository>) bind KnowledgeBaseDataSource::class
    viewModel { ArticleDetailsViewModel(get(), getOrNull(), get(), get(), get()) }
    viewModel { InlineSearchViewModel(get(), get(), get()) }
    viewModel { SearchViewModel(get(), get(), get(), get()) }
    single { get<Retrofit>().create(com.belretec.messenger.chat.data.network.ChatService::class.java) }
    single<UnsentMessagesStorage> { InMemoryUnsentMessagesStorage() }
    single<ChatRepository> {
        // The version the chat's user agent names
        ChatRepositoryImpl(get(), BuildInfoProvider { "1.4.4" }, get(), get(), get(), get(), get(), get())
    } onClose { it?.close() }
    single { ChatComponent(get(), ChatStateReducer(), CoroutineScope(SupervisorJob()), get()) }
    viewModel { (conversationId: String) -> ChatViewModel(get(), get(), get(), conversationId, get(), get()) }
}

/** One thread at a time, so the socket's states are published in the order they happen. */
private fun socketDispatcher(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO.limitedParallelism(1)

/**
 * The socket's client. With a socket address in the configuration, each socket request goes
 * there instead of the socket host, keeping its path and query.
 */
private fun socketClient(config: MessengerConfig, client: OkHttpClient): OkHttpClient {
    // OkHttp asks for the socket's address in its http form (ws to http, wss to https).
    val socketUrl = config.socketUrl?.replaceFirst(Regex("^ws"), "http")?.toHttpUrl() ?: return client
    return client.newBuilder().addInterceptor { chain ->
        val request = chain.request()
        val url = request.url.newBuilder().scheme(socketUrl.scheme).host(socketUrl.host).port(socketUrl.port).build()
        chain.proceed(request.newBuilder().url(url).build())
    }.build()
}

/**
 * The file service's client. With a files address in the configuration, each upload goes there
 * instead of the file service's host, keeping its path.
 */
private fun filesClient(config: MessengerConfig, client: OkHttpClient): OkHttpClient {
    val filesUrl = config.filesUrl?.toHttpUrl() ?: return client
    return client.newBuilder().addInterceptor { chain ->
        val request = chain.request()
        val url = request.url.newBuilder().scheme(filesUrl.scheme).host(filesUrl.host).port(filesUrl.port).build()
        chain.proceed(request.newBuilder().url(url).build())
    }.build()
}

/** The definitions that live as long as the home screen's [HostViewModel]. */
object AppModules {
    private val modules = module {
        factory { ConversationNavigator(get()) }
    }

    fun modules(): Module = modules
}
