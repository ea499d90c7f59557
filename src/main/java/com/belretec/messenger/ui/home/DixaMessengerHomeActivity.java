/*
 * Hosts the messenger home screen: it applies the configured language to the activity's context,
 * places a HomeFragment when first created, and routes back presses and new conversation intents
 * to that fragment. attachBaseContext reads the language from the Koin root scope before the
 * activity has any resources, so the container must already be set up. onBackPressed and
 * onNewIntent both find the fragment by the tag equal to HomeFragment's class name. A back press
 * that the fragment's child stack cannot absorb ends in finish(), which starts the package's
 * launch activity if this is the task root.
 */
package com.belretec.messenger.ui.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.belretec.messenger.core.BackHandler;
import com.belretec.messenger.core.BundleUtils;
import com.belretec.messenger.core.ClassReferences;
import com.belretec.messenger.core.CollectionExtensions;
import com.belretec.messenger.core.ConversationParcelable;
import com.belretec.messenger.core.FragmentTransactions;
import com.belretec.messenger.core.HomeFragment;
import com.belretec.messenger.core.KoinStarter;
import com.belretec.messenger.core.KoinHolder;
import com.belretec.messenger.core.LanguageProvider;
import com.belretec.messenger.core.Layouts;
import com.belretec.messenger.core.NullChecks;
import com.belretec.messenger.core.Pairs;

import java.util.List;
import java.util.Locale;

public final class DixaMessengerHomeActivity extends AppCompatActivity {

    // Applies the configured messenger language to the base context.
    @Override
    protected final void attachBaseContext(Context context) {
        // A missing koinApp is reported through NullChecks.throwUninitialized, and the
        // LanguageProvider lookup below depends on a started container.
        KoinStarter koinApp = KoinHolder.koinApp;
        if (koinApp == null) {
            NullChecks.throwUninitialized("koinApp");
            koinApp = null;
        }
        String languageCode = ((LanguageProvider) koinApp.getKoin().getScopeRegistry().getRootScope().get(ClassReferences.kotlinClassOf(LanguageProvider.class), null, null)).getLanguage();
        Context context2 = null;
        if (context != null) {
            Locale locale = new Locale(languageCode);
            // Locale.setDefault changes the process-wide default locale, so formatting elsewhere
            // in the app follows the messenger language too.
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            // The wrapped context resolves resources in the chosen locale; if the incoming context
            // is null, the wrapper is built around null.
            context2 = context.createConfigurationContext(configuration);
            NullChecks.checkNotNullValue(context2, "createConfigurationContext(configuration)");
        }
        super.attachBaseContext(new ContextWrapper(context2));
    }

    // Relaunches the app when this is the last activity of its task.
    @Override
    public final void finish() {
        // When no other activity in this task lies below this one, the package's launch intent is
        // started before finishing, so leaving the messenger does not end on an empty task.
        if (isTaskRoot()) {
            startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
        }
        super.finish();
    }

    /**
     * Back goes to the host fragment's child manager when its back stack holds at least 1. Otherwise the
     * activity finishes, and the task-root relaunch in finish() applies.
     */
    @Override
    public final void onBackPressed() {
        // The tag is the HomeFragment class name, the same one onNewIntent searches for.
        Fragment host = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        if (host != null && host.getChildFragmentManager().getBackStackEntryCount() >= 1) {
            List<Fragment> fragments = host.getChildFragmentManager().getFragments();
            NullChecks.checkNotNullValue(fragments, "host.childFragmentManager.fragments");
            Object lastFragment = CollectionExtensions.lastOrNull(fragments);
            // Only the last child fragment is offered handleBack, and only if it is a BackHandler.
            // The back stack is popped either way.
            BackHandler backHandler = lastFragment instanceof BackHandler ? (BackHandler) lastFragment : null;
            if (backHandler != null) {
                backHandler.handleBack();
            }
            // popBackStack is asynchronous, and the early return keeps the activity from finishing
            // on this press.
            host.getChildFragmentManager().popBackStack();
            return;
        }
        finish();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(Layouts.activityHome);
        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores the existing HomeFragment, so adding one here would duplicate it.
        if (bundle == null) {
            HomeFragment.Companion.getClass();
            Fragment homeFragment = new HomeFragment();
            // The conversationId extra may be absent, and it is passed to the fragment through its
            // arguments unchanged.
            homeFragment.setArguments(BundleUtils.bundleOf(Pairs.of("conversationId", getIntent().getStringExtra("conversationId"))));
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            NullChecks.checkNotNullValue(supportFragmentManager, "supportFragmentManager");
            FragmentTransactions.showFragment(supportFragmentManager, homeFragment);
        }
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        HomeFragment homeFragment;
        super.onNewIntent(intent);
        String stringExtra;
        if (intent != null) {
            stringExtra = intent.getStringExtra("conversationId");
        } else {
            stringExtra = null;
        }
        // Only an intent that carries a conversationId does anything; if no HomeFragment is found,
        // the id is dropped.
        if (stringExtra != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
            if (fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
            } else {
                homeFragment = null;
            }
            if (homeFragment != null) {
                NullChecks.checkNotNullParam(stringExtra, "conversationId");
                // The running fragment's view model opens the conversation, so an existing
                // activity switches conversation without building a new fragment.
                homeFragment.getViewModel().openConversation(new ConversationParcelable(stringExtra));
            }
        }
    }
}
