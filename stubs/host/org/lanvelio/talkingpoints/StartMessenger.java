// The Android host of the messenger's start command: Robolectric stands in for a device and the
// messenger's backend stand-in (stubs/host/com/belretec/messenger/backend) for its servers. It sets up
// an organization's settings on the stand-in, starts the messenger with that organization's API key
// as a host app would, opens the home screen and prints what it shows, then the session and the
// identity the chat socket verified (anonymous, then a claimed one). Run it with the README's
// second start command.
package org.lanvelio.talkingpoints;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import com.belretec.messenger.backend.MessengerBackend;
import com.belretec.messenger.core.AuthRepository;
import com.belretec.messenger.core.ChatDestination;
import com.belretec.messenger.core.IdentificationContract;
import com.belretec.messenger.core.KoinHolder;
import com.belretec.messenger.core.LogLevel;
import com.belretec.messenger.core.MessengerConfig;
import com.belretec.messenger.core.MessengerSdk;
import com.belretec.messenger.core.OrganizationInfo;
import com.belretec.messenger.core.Router;
import com.belretec.messenger.core.SettingsRepository;
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartMessenger {
    private static final String API_KEY = "messenger-key-of-talking-points";

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        try (MessengerBackend backend = new MessengerBackend().start()) {
            backend.putSettings(API_KEY, MessengerBackend.settings(
                    List.of("de", "fr"),
                    Map.of("en", "Hi there", "de", "Hallo!", "fr", "Bonjour !"),
                    Map.of("en", "Ask us anything.", "de", "Fragen Sie uns alles.", "fr", "Posez-nous vos questions."),
                    "#1B6E5A",
                    List.of("https://cdn.example/agents/ana.png", "https://cdn.example/agents/ben.png",
                            "https://cdn.example/agents/cleo.png"),
                    "ANONYMOUS", "talking-points-help", "display-button-for-access-to-articles"));
            System.out.println("backend stand-in at " + backend.url());

            MessengerSdk.init(context, new MessengerConfig(API_KEY, backend.url(), LogLevel.DEBUG, null, backend.socketUrl()));
            System.out.println("messenger started with API key " + API_KEY);
            SettingsRepository settings = get(SettingsRepository.class);
            await(settings::hasSettings);

            MessengerSdk.openMessenger(context);
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            System.out.println("opened " + intent.getComponent().getClassName());
            ActivityController<DixaMessengerHomeActivity> controller =
                    Robolectric.buildActivity(DixaMessengerHomeActivity.class, intent).setup();
            Router router = get(Router.class);
            await(() -> router.getDestination() != ChatDestination.Loading.INSTANCE);

            OrganizationInfo info = settings.getWidgetSettings();
            System.out.println("destination: " + describe(router.getDestination()));
            System.out.println("language applied: "
                    + controller.get().getResources().getConfiguration().getLocales().get(0));
            System.out.println("what the home screen is built from:");
            System.out.println("greeting: " + info.getGreetingMessages());
            System.out.println("colours: " + String.format("#%08X to #%08X",
                    info.getTheme().getPrimaryColors().getFirst(), info.getTheme().getPrimaryColors().getSecond()));
            System.out.println("default agents: " + info.getDefaultAgents());
            System.out.println("help centre: " + settings.getLauncherMode() + ", company " + settings.getCompanyId());

            AuthRepository auth = get(AuthRepository.class);
            await(() -> auth.getSessionToken() != null && backend.identityOf(auth.getSessionToken()) != null);
            System.out.println("session: " + auth.getSessionToken() + ", identified on the socket as "
                    + backend.identityOf(auth.getSessionToken()));
            IdentificationContract identification = get(IdentificationContract.class);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> identification.claimIdentity("Ana", "ana@example.com", continuation));
            await(() -> backend.identityOf(auth.getSessionToken()).startsWith("claimed"));
            System.out.println("after claiming an identity: " + backend.identityOf(auth.getSessionToken()));
            System.out.println("socket events the backend received: " + backend.socketEvents());

            controller.newIntent(new Intent(intent).putExtra("conversationId", "conversation-42"));
            System.out.println("after a new intent with a conversation id: " + describe(router.getDestination()));

            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Messenger")) {
                System.out.println("log: " + item.msg.replace("\n", " | "));
            }
            for (String request : backend.requests()) {
                System.out.println("backend answered: " + request);
            }
            controller.destroy();
        }
    }

    /** A destination as its data class prints it, or the name of a destination object. */
    private static String describe(ChatDestination destination) {
        String text = destination.toString();
        return text.startsWith(destination.getClass().getName() + "@") ? destination.getClass().getSimpleName() : text;
    }

    private static <T> T get(Class<T> type) {
        return KoinHolder.koinApp.getKoin().get(JvmClassMappingKt.getKotlinClass(type), null, null);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
