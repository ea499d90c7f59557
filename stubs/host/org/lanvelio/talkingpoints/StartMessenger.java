// The Android host of the messenger's start command: Robolectric stands in for a device and the
// messenger's backend stand-in (stubs/host/com/belretec/messenger/backend) for its servers. It sets up
// an organization's settings on the stand-in, starts the messenger with that organization's API key
// as a host app would, opens the home screen and prints what it shows (the front page, from the
// conversations and bulletin board kept on the stand-in), then the session and the
// identity the chat socket verified (anonymous, then a claimed one). Run it with the README's
// second start command.
package org.lanvelio.talkingpoints;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belretec.messenger.backend.MessengerBackend;
import com.belretec.messenger.core.AuthRepository;
import com.belretec.messenger.core.ChatRepository;
import com.belretec.messenger.core.FrontPageRepository;
import com.belretec.messenger.core.MessengerMoshi;
import com.belretec.messenger.frontpage.data.entity.AllConversationsDto;
import com.belretec.messenger.frontpage.data.entity.ConversationDto;
import com.belretec.messenger.network.entity.event.WsEventDto;
import com.google.android.material.button.MaterialButton;
import java.time.Instant;
import java.util.UUID;
import com.belretec.messenger.core.BaseDelegatingAdapter;
import com.belretec.messenger.core.ChatDestination;
import com.belretec.messenger.core.IdentificationContract;
import com.belretec.messenger.core.KoinHolder;
import com.belretec.messenger.core.LogLevel;
import com.belretec.messenger.core.MessengerConfig;
import com.belretec.messenger.core.MessengerSdk;
import com.belretec.messenger.core.OrganizationInfo;
import com.belretec.messenger.core.R;
import com.belretec.messenger.core.Router;
import com.belretec.messenger.core.SettingsRepository;
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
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
            backend.putSettings(API_KEY, MessengerBackend.withFindArticles(MessengerBackend.withBulletinBoard(MessengerBackend.settings(
                    List.of("de", "fr"),
                    Map.of("en", "Hi there", "de", "Hallo!", "fr", "Bonjour !"),
                    Map.of("en", "Ask us anything.", "de", "Fragen Sie uns alles.", "fr", "Posez-nous vos questions."),
                    "#1B6E5A",
                    List.of("https://cdn.example/agents/ana.png", "https://cdn.example/agents/ben.png",
                            "https://cdn.example/agents/cleo.png"),
                    "ANONYMOUS", "talking-points-help", "display-button-for-access-to-articles"), "board-1"),
                    Map.of("de", "Antworten finden", "fr", "Trouver des réponses")));
            backend.putBulletinBoard("board-1", List.of(
                    MessengerBackend.bulletinEntry("news", 1, "card", "Neu: Sprechstunden", "<p>Jeden Dienstag</p>"),
                    MessengerBackend.bulletinEntry("hours", 2, "link", "Öffnungszeiten", "https://example.org/hours")));
            backend.putConversation(API_KEY, MessengerBackend.conversation("conversation-7", 1, "Talking Points", "Ana"), true);
            backend.putConversation(API_KEY, MessengerBackend.conversation("conversation-3", 0, "Talking Points", "Ben"), false);
            System.out.println("backend stand-in at " + backend.url());

            MessengerSdk.init(context, new MessengerConfig(API_KEY, backend.url(), LogLevel.DEBUG, null, backend.socketUrl(), backend.url()));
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

            DixaMessengerHomeActivity home = controller.get();
            await(() -> home.findViewById(R.id.includeFrontpageContent) != null
                    && home.findViewById(R.id.includeFrontpageContent).getVisibility() == View.VISIBLE);
            System.out.println("the front page shows:");
            System.out.println("title: " + text(home, R.id.organizationName) + " / " + text(home, R.id.greetingText));
            System.out.println("button: " + text(home, R.id.buttonStartNewConversation) + ", previous conversations "
                    + (home.findViewById(R.id.buttonViewPreviousConversations).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
            System.out.println("help-centre button: " + text(home, R.id.buttonFindArticles));
            RecyclerView board = home.findViewById(R.id.recyclerView);
            System.out.println("bulletin board: " + ((BaseDelegatingAdapter<?>) board.getAdapter()).getCurrentList().stream()
                    .map(item -> String.valueOf(item.getValue())).collect(Collectors.joining(", ")));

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

            // A conversation started over the chat socket; the agent asks with a menu, which the
            // customer answers on the chat screen.
            ChatRepository chat = get(ChatRepository.class);
            String conversationId = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> chat.startConversation("de", continuation));
            FrontPageRepository frontPage = get(FrontPageRepository.class);
            AllConversationsDto conversations = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> frontPage.getAllConversations(continuation));
            System.out.println("conversation started over the socket: " + conversationId + ", open on the front page: "
                    + conversations.getOpenConversations().stream().map(ConversationDto::getConversationId).collect(Collectors.toList()));
            WsEventDto menu = new WsEventDto.DeliverMessage(UUID.randomUUID().toString(), new WsEventDto.DeliverMessage.Sender.Agent("agent-ana"),
                    new WsEventDto.DeliverMessage.Payload.ChatMenuRequest("menu-1", conversationId,
                            new WsEventDto.DeliverMessage.Payload.ChatMenuRequest.Content(null, List.of(
                                    new WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption("hours", "Sprechstunden"),
                                    new WsEventDto.DeliverMessage.Payload.ChatMenuRequest.ChatMenuOption("other", "Etwas anderes")),
                                    "Worum geht es?"), Instant.now().toString()));
            backend.sendToSession(auth.getSessionToken(), MessengerMoshi.INSTANCE.create().adapter(WsEventDto.class).toJson(menu));
            controller.newIntent(new Intent(intent).putExtra("conversationId", conversationId));
            await(() -> home.findViewById(R.id.recyclerViewChatMenuOptions) != null
                    && ((RecyclerView) home.findViewById(R.id.recyclerViewChatMenuOptions)).getChildCount() == 2);
            MaterialButton option = (MaterialButton) ((RecyclerView) home.findViewById(R.id.recyclerViewChatMenuOptions)).getChildAt(0);
            System.out.println("the agent's menu on the chat screen: " + option.getText() + " / "
                    + ((MaterialButton) ((RecyclerView) home.findViewById(R.id.recyclerViewChatMenuOptions)).getChildAt(1)).getText());
            option.performClick();
            await(() -> {
                RecyclerView options = home.findViewById(R.id.recyclerViewChatMenuOptions);
                return options != null && options.getChildCount() == 1 && ((MaterialButton) options.getChildAt(0)).isChecked();
            });
            System.out.println("after answering \"" + option.getText() + "\": the menu is locked on it; the stand-in keeps the conversation as "
                    + backend.conversationEvents(auth.getSessionToken(), conversationId).stream()
                    .map(event -> event.replaceAll("^.*?\"type\":\"([^\"]*)\".*$", "$1")).collect(Collectors.toList()));

            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Messenger")) {
                System.out.println("log: " + item.msg.replace("\n", " | "));
            }
            for (String request : backend.requests()) {
                System.out.println("backend answered: " + request);
            }
            controller.destroy();
        }
    }

    private static String text(DixaMessengerHomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
