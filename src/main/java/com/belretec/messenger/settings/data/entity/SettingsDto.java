/*
 * Holds the settings payload as an immutable tree. The root has an optional avatar list, a
 * required Style that wraps a Theme with a background string, and a required General block.
 * General's optional Integrations may carry an Elevio entry. Each type checks its required fields
 * in both the constructor and copy, throwing on null, while unchecked fields may stay null.
 * equals, hashCode and toString of every type walk the fields in constructor order, so nested
 * values compare by their fields. The JSON adapters build these objects through these
 * constructors, so a null that gets past an adapter still fails here.
 */
package com.belretec.messenger.settings.data.entity;

import kotlin.jvm.internal.Intrinsics;
import com.belretec.messenger.core.HashCombiner;
import com.belretec.messenger.core.Json;
import com.squareup.moshi.JsonClass;
import com.belretec.messenger.core.ListHashCombiner;
import com.belretec.messenger.core.ObjectToString;
import com.belretec.messenger.core.ElevioDisplayType;
import com.belretec.messenger.core.StringBuilderFactory;

import java.util.List;
import java.util.Map;

@JsonClass(generateAdapter = true)
public final class SettingsDto {

    /**
     * Required: the constructor and copy both throw when it is null.
     */
    private final Style style;

    /**
     * Optional: this may be null, and hashCode counts a null list as 0.
     */
    private final List<String> avatars;

    /**
     * Required, checked the same way as style.
     */
    private final General general;

    /**
     * Wraps one required Theme. Its equality and hash come straight from that theme.
     */
    @JsonClass(generateAdapter = true)
    public static final class Style {

        private final Theme theme;

        public Style(@Json(name = "theme") Theme theme) {
            // Kotlin's parameter check throws with the parameter name, so a Style never holds a
            // null theme.
            Intrinsics.checkNotNullParameter(theme, "theme");
            this.theme = theme;
        }

        public final Theme getTheme() {
            return this.theme;
        }

        /**
         * copy reads nothing from this instance and builds a fresh Style from the argument alone,
         * applying the same null check.
         */
        public final Style copy(@Json(name = "theme") Theme theme) {
            Intrinsics.checkNotNullParameter(theme, "theme");
            return new Style(theme);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Style)) {
                return false;
            }
            return Intrinsics.areEqual(this.theme, ((Style) obj).theme);
        }

        @Override
        public final int hashCode() {
            // No null guard is needed because the constructor rejects a null theme.
            return this.theme.hashCode();
        }

        @Override
        public final String toString() {
            return StringBuilderFactory.of("Style(theme=").append(this.theme).append(')').toString();
        }
    }

    /**
     * Holds a single required background string. Equality and hash use only that string.
     */
    @JsonClass(generateAdapter = true)
    public static final class Theme {

        private final String background;

        public Theme(@Json(name = "background") String background) {
            // A null background is rejected here, which lets hashCode call background.hashCode()
            // without a guard.
            Intrinsics.checkNotNullParameter(background, "background");
            this.background = background;
        }

        public final String getBackground() {
            return this.background;
        }

        public final Theme copy(@Json(name = "background") String background) {
            Intrinsics.checkNotNullParameter(background, "background");
            return new Theme(background);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Theme)) {
                return false;
            }
            return Intrinsics.areEqual(this.background, ((Theme) obj).background);
        }

        @Override
        public final int hashCode() {
            return this.background.hashCode();
        }

        @Override
        public final String toString() {
            return ObjectToString.toStringWith(StringBuilderFactory.of("Theme(background="), this.background, ')');
        }
    }

    /**
     * Four reference fields are checked non-null: title, description, availableLocales and
     * minimumIdentification. bulletinBoardId, logo, integrations and findArticles may be null, and
     * the flag is a primitive.
     */
    @JsonClass(generateAdapter = true)
    public static final class General {

        private final List<String> availableLocales;
        /**
         * As a primitive it can never be null, and hashCode folds it in as 1 for true and 0 for
         * false.
         */
        private final boolean bulletinBoardEnabled;

        private final String bulletinBoardId;

        private final Map<String, String> description;

        private final Map<String, String> findArticles;

        private final Integrations integrations;

        private final String logo;

        private final String minimumIdentification;

        private final Map<String, String> title;

        /**
         * The parameter order differs from the field declaration order. equals, hashCode and
         * toString follow this parameter order, not the fields'.
         */
        public General(@Json(name = "title") Map<String, String> title, @Json(name = "description") Map<String, String> description, @Json(name = "bulletinBoardEnabled") boolean bulletinBoardEnabled, @Json(name = "bulletinBoardId") String bulletinBoardId, @Json(name = "availableLocales") List<String> availableLocales, @Json(name = "logo") String logo, @Json(name = "minimumIdentification") String minimumIdentification, @Json(name = "integrations") Integrations integrations, @Json(name = "findArticles") Map<String, String> findArticles) {
            // Only these four parameters are checked, and the other four reference parameters are
            // stored as given even when null.
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(availableLocales, "availableLocales");
            Intrinsics.checkNotNullParameter(minimumIdentification, "minimumIdentification");
            this.title = title;
            this.description = description;
            this.bulletinBoardEnabled = bulletinBoardEnabled;
            this.bulletinBoardId = bulletinBoardId;
            this.availableLocales = availableLocales;
            this.logo = logo;
            this.minimumIdentification = minimumIdentification;
            this.integrations = integrations;
            this.findArticles = findArticles;
        }

        public final List<String> getAvailableLocales() {
            return this.availableLocales;
        }

        public final boolean getBulletinBoardEnabled() {
            return this.bulletinBoardEnabled;
        }

        public final String getBulletinBoardId() {
            return this.bulletinBoardId;
        }

        /**
         * Like every copy here, this ignores the current field values, so each argument must be
         * supplied, including those meant to stay the same.
         */
        public final General copy(@Json(name = "title") Map<String, String> title, @Json(name = "description") Map<String, String> description, @Json(name = "bulletinBoardEnabled") boolean bulletinBoardEnabled, @Json(name = "bulletinBoardId") String bulletinBoardId, @Json(name = "availableLocales") List<String> availableLocales, @Json(name = "logo") String logo, @Json(name = "minimumIdentification") String minimumIdentification, @Json(name = "integrations") Integrations integrations, @Json(name = "findArticles") Map<String, String> findArticles) {
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(availableLocales, "availableLocales");
            Intrinsics.checkNotNullParameter(minimumIdentification, "minimumIdentification");
            return new General(title, description, bulletinBoardEnabled, bulletinBoardId, availableLocales, logo, minimumIdentification, integrations, findArticles);
        }

        public final Map<String, String> getDescription() {
            return this.description;
        }

        public final Map<String, String> getFindArticles() {
            return this.findArticles;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof General)) {
                return false;
            }
            General general = (General) obj;
            // Fields are compared in constructor order with null-safe equality, so two null
            // optional fields count as equal. The boolean is compared directly.
            return Intrinsics.areEqual(this.title, general.title) && Intrinsics.areEqual(this.description, general.description) && this.bulletinBoardEnabled == general.bulletinBoardEnabled && Intrinsics.areEqual(this.bulletinBoardId, general.bulletinBoardId) && Intrinsics.areEqual(this.availableLocales, general.availableLocales) && Intrinsics.areEqual(this.logo, general.logo) && Intrinsics.areEqual(this.minimumIdentification, general.minimumIdentification) && Intrinsics.areEqual(this.integrations, general.integrations) && Intrinsics.areEqual(this.findArticles, general.findArticles);
        }

        public final Integrations getIntegrations() {
            return this.integrations;
        }

        public final String getLogo() {
            return this.logo;
        }

        public final String getMinimumIdentification() {
            return this.minimumIdentification;
        }

        @Override
        public final int hashCode() {
            // Each step multiplies the running total by 31 and adds the next field's hash,
            // starting from title, and equals must stay in step with this. With empty title and
            // description maps (hash 0) and the flag true, this line gives 0, then i = (0 + 1) *
            // 31 = 31.
            int hashCode = (this.description.hashCode() + (this.title.hashCode() * 31)) * 31;
            int i = (hashCode + (this.bulletinBoardEnabled ? 1 : 0)) * 31;
            String bulletinBoardId = this.bulletinBoardId;
            int findArticlesHash = 0;
            // A null bulletinBoardId adds 0, so in the example the value handed on is 31 * 31 =
            // 961. ListHashCombiner then folds the locale list into it using 31.
            int localesHash = ListHashCombiner.combine(this.availableLocales, (i + (bulletinBoardId == null ? 0 : bulletinBoardId.hashCode())) * 31, 31);
            String logo = this.logo;
            // A null logo likewise adds 0 before HashCombiner folds in minimumIdentification.
            int identificationHash = HashCombiner.combine(this.minimumIdentification, (localesHash + (logo == null ? 0 : logo.hashCode())) * 31, 31);
            Integrations integrations = this.integrations;
            // integrations and findArticles each add 0 when null, matching the null-safe
            // comparison in equals.
            int integrationsHash = (identificationHash + (integrations == null ? 0 : integrations.hashCode())) * 31;
            Map<String, String> findArticles = this.findArticles;
            if (findArticles != null) {
                findArticlesHash = findArticles.hashCode();
            }
            return integrationsHash + findArticlesHash;
        }

        public final Map<String, String> getTitle() {
            return this.title;
        }

        @Override
        public final String toString() {
            return StringBuilderFactory.of("General(title=").append(this.title).append(", description=").append(this.description).append(", bulletinBoardEnabled=").append(this.bulletinBoardEnabled).append(", bulletinBoardId=").append(this.bulletinBoardId).append(", availableLocales=").append(this.availableLocales).append(", logo=").append(this.logo).append(", minimumIdentification=").append(this.minimumIdentification).append(", integrations=").append(this.integrations).append(", findArticles=").append(this.findArticles).append(')').toString();
        }
    }

    /**
     * Wraps one optional Elevio entry. Unlike the other nested types, it performs no null check in
     * its constructor or copy.
     */
    @JsonClass(generateAdapter = true)
    public static final class Integrations {

        private final Elevio elevio;

        public Integrations(@Json(name = "elevio") Elevio elevio) {
            this.elevio = elevio;
        }

        public final Elevio getElevio() {
            return this.elevio;
        }

        public final Integrations copy(@Json(name = "elevio") Elevio elevio) {
            return new Integrations(elevio);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Integrations)) {
                return false;
            }
            return Intrinsics.areEqual(this.elevio, ((Integrations) obj).elevio);
        }

        @Override
        public final int hashCode() {
            Elevio elevio = this.elevio;
            // A missing Elevio hashes to 0, so an empty Integrations and a null field in General
            // both contribute 0 at their level.
            if (elevio == null) {
                return 0;
            }
            return elevio.hashCode();
        }

        @Override
        public final String toString() {
            return StringBuilderFactory.of("Integrations(elevio=").append(this.elevio).append(')').toString();
        }
    }

    /**
     * Carries a nullable companyId, a required display type and a required string-keyed
     * placeholder map. SettingsDto_ElevioJsonAdapter reads and writes it.
     */
    @JsonClass(generateAdapter = true)
    public static final class Elevio {

        private final String companyId;

        private final ElevioDisplayType displayType;

        private final Map<String, String> searchBarPlaceholder;

        public Elevio(@Json(name = "companyId") String companyId, @Json(name = "displayType") ElevioDisplayType displayType, @Json(name = "searchBarPlaceholder") Map<String, String> searchBarPlaceholder) {
            // companyId is left unchecked, so only displayType and searchBarPlaceholder are
            // guaranteed non-null.
            Intrinsics.checkNotNullParameter(displayType, "displayType");
            Intrinsics.checkNotNullParameter(searchBarPlaceholder, "searchBarPlaceholder");
            this.companyId = companyId;
            this.displayType = displayType;
            this.searchBarPlaceholder = searchBarPlaceholder;
        }

        public final String getCompanyId() {
            return this.companyId;
        }

        public final ElevioDisplayType getDisplayType() {
            return this.displayType;
        }

        public final Map<String, String> getSearchBarPlaceholder() {
            return this.searchBarPlaceholder;
        }

        public final Elevio copy(@Json(name = "companyId") String companyId, @Json(name = "displayType") ElevioDisplayType displayType, @Json(name = "searchBarPlaceholder") Map<String, String> searchBarPlaceholder) {
            Intrinsics.checkNotNullParameter(displayType, "displayType");
            Intrinsics.checkNotNullParameter(searchBarPlaceholder, "searchBarPlaceholder");
            return new Elevio(companyId, displayType, searchBarPlaceholder);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Elevio)) {
                return false;
            }
            Elevio elevio = (Elevio) obj;
            // displayType is compared by reference with ==, not with equals, while the other two
            // fields use null-safe equality.
            return Intrinsics.areEqual(this.companyId, elevio.companyId) && this.displayType == elevio.displayType && Intrinsics.areEqual(this.searchBarPlaceholder, elevio.searchBarPlaceholder);
        }

        @Override
        public final int hashCode() {
            String companyId = this.companyId;
            // The hash is (companyIdHash * 31 + displayTypeHash) * 31 + placeholderHash, with a
            // null companyId counted as 0. For example, a display type hashing to 2 and an empty
            // map (hash 0) give (0 + 2) * 31 + 0 = 62.
            return this.searchBarPlaceholder.hashCode() + ((this.displayType.hashCode() + ((companyId == null ? 0 : companyId.hashCode()) * 31)) * 31);
        }

        @Override
        public final String toString() {
            return StringBuilderFactory.of("Elevio(companyId=").append(this.companyId).append(", displayType=").append(this.displayType).append(", searchBarPlaceholder=").append(this.searchBarPlaceholder).append(')').toString();
        }
    }

    /**
     * The order avatars, style, general is also the order used by equals, hashCode, toString and
     * the adapter's output.
     */
    public SettingsDto(@Json(name = "avatars") List<String> avatars, @Json(name = "style") Style style, @Json(name = "general") General general) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(general, "general");
        this.avatars = avatars;
        this.style = style;
        this.general = general;
    }

    public final List<String> getAvatars() {
        return this.avatars;
    }

    public final General getGeneral() {
        return this.general;
    }

    public final Style getStyle() {
        return this.style;
    }

    /**
     * Builds a new root from the arguments only, rejecting a null style or general as the
     * constructor does.
     */
    public final SettingsDto copy(@Json(name = "avatars") List<String> avatars, @Json(name = "style") Style style, @Json(name = "general") General general) {
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(general, "general");
        return new SettingsDto(avatars, style, general);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsDto)) {
            return false;
        }
        SettingsDto settingsDto = (SettingsDto) obj;
        // avatars is compared null-safely, so two roots without avatars can still be equal.
        return Intrinsics.areEqual(this.avatars, settingsDto.avatars) && Intrinsics.areEqual(this.style, settingsDto.style) && Intrinsics.areEqual(this.general, settingsDto.general);
    }

    @Override
    public final int hashCode() {
        List<String> list = this.avatars;
        // The root hash is (avatarsHash * 31 + styleHash) * 31 + generalHash. With null avatars, a
        // style hashing to 5 and a general hashing to 7, this is (0 + 5) * 31 + 7 = 162.
        return this.general.hashCode() + ((this.style.hashCode() + ((list == null ? 0 : list.hashCode()) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.of("SettingsDto(avatars=").append(this.avatars).append(", style=").append(this.style).append(", general=").append(this.general).append(')').toString();
    }
}
