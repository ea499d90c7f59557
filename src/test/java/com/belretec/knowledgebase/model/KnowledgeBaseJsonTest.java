/*
 * Checks the help-centre request and response models against a Moshi with nothing registered, so
 * each model has to be served by its generated adapter. read asserts that, parses the JSON, and
 * re-parses its own output to show that a round trip keeps the value equal. assertRejected expects
 * a JsonDataException with an exact message. The tests cover every response type, request bodies
 * written back key for key, both Reaction enums, missing or null required values, and unknown keys
 * with optional fields left unset.
 */
package com.belretec.knowledgebase.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The help-centre wire formats, read and written through a plain Moshi, which is how Retrofit's
 * Moshi converter finds the generated adapters.
 */
public class KnowledgeBaseJsonTest {
    /**
     * Shared page info. The tests read back totalPages 2 and totalCount 3 from it.
     */
    private static final String PAGE_INFO = "{\"totalCount\":3,\"currentPage\":1,\"totalPages\":2}";
    /**
     * A single suggested article with every optional part filled in, reused as the body of both
     * suggestArticlesFromContext and searchArticles. Its empty highlights.body checks that an
     * empty array survives the round trip.
     */
    private static final String SUGGESTED = "{\"pageInfo\":" + PAGE_INFO + ",\"results\":[{\"id\":\"a1\",\"title\":\"Reset a password\","
            + "\"lastPublishedAt\":1700000000,\"slug\":\"reset-a-password\",\"pinned\":true,\"category\":{\"id\":\"c1\",\"title\":\"Accounts\"},"
            + "\"tags\":[\"login\"],\"highlights\":{\"title\":[\"<em>password</em>\"],\"body\":[]}}]}";

    /**
     * No adapters or factories are added, so each model's adapter comes from Moshi's own lookup;
     * any adapter other than the generated one fails the name check in read.
     */
    private final Moshi moshi = new Moshi.Builder().build();

    /** Reads the JSON through the generated adapter and checks that writing it reads back equal. */
    private <T> T read(Class<T> type, String json) throws IOException {
        JsonAdapter<T> adapter = moshi.adapter(type);
        // A generated adapter's toString is "GeneratedJsonAdapter(" followed by the class's simple
        // name. The adapter's string is used as the failure message, to show which adapter was
        // found instead.
        assertTrue(adapter.toString(), adapter.toString().startsWith("GeneratedJsonAdapter(" + type.getSimpleName() + ")"));
        T value = adapter.fromJson(json);
        // Writes the value and reads it back, then requires the two to be equal. This relies on
        // the models' equals comparing by content; with identity equality, two separate reads
        // would never match.
        assertEquals(value, adapter.fromJson(adapter.toJson(value)));
        return value;
    }

    /**
     * Passes only when the read throws JsonDataException with exactly this message. If the read
     * succeeds, fail raises an AssertionError, which is not a JsonDataException, so it is not
     * caught here.
     */
    private void assertRejected(Class<?> type, String json, String message) throws IOException {
        try {
            moshi.adapter(type).fromJson(json);
            fail("read " + json);
        } catch (JsonDataException expected) {
            assertEquals(message, expected.getMessage());
        }
    }

    @Test
    public void eachEndpointResponseReadsAndWrites() throws IOException {
        // An article with only its required fields, reused for a category and for its subcategory.
        String articles = "{\"pageInfo\":" + PAGE_INFO + ",\"results\":[{\"id\":\"a1\",\"title\":\"Reset a password\",\"lastPublishedAt\":1700000000}]}";
        CategoriesWithArticlesResponse home = read(CategoriesWithArticlesResponse.class,
                "{\"data\":{\"categoriesWithArticles\":[{\"id\":\"c1\",\"title\":\"Accounts\",\"articles\":" + articles
                        + ",\"subCategories\":[{\"id\":\"c2\",\"title\":\"Passwords\",\"articles\":" + articles + "}]}]}}");
        // Walks data, then the first category, then its subcategories and articles, to check
        // values nested two levels down.
        CategoriesWithSubCategories category = home.getData().getCategoriesWithArticles().get(0);
        assertEquals("Passwords", category.getSubCategories().get(0).getTitle());
        assertEquals(1700000000L, category.getArticles().getResults().get(0).getLastPublishedAt());
        assertEquals(2, category.getArticles().getPageInfo().getTotalPages());

        // Adds slug, pinned, tags and summary to each article, which the home response above
        // leaves out.
        CategoryWithArticlesResponse page = read(CategoryWithArticlesResponse.class,
                "{\"data\":{\"category\":{\"id\":\"c1\",\"articles\":{\"pageInfo\":" + PAGE_INFO + ",\"results\":[{\"id\":\"a1\","
                        + "\"title\":\"Reset a password\",\"lastPublishedAt\":1700000000,\"slug\":\"reset-a-password\",\"pinned\":false,"
                        + "\"tags\":[\"login\"],\"summary\":\"How to reset\"}]}}}}");
        Article article = page.getData().getCategory().getArticles().getResults().get(0);
        assertEquals("How to reset", article.getSummary());
        assertEquals(Arrays.asList("login"), article.getTags());

        // The full article, with author, category, counts and timestamps; the asserts pick one
        // value from each nested object.
        ArticleResponse full = read(ArticleResponse.class,
                "{\"data\":{\"article\":{\"id\":\"a1\",\"title\":\"Reset a password\",\"lastPublishedAt\":1700000000,\"slug\":\"reset-a-password\","
                        + "\"pinned\":true,\"body\":\"<p>Open settings.</p>\",\"createdAt\":1600000000,\"lastUpdatedAt\":1700000001,"
                        + "\"category\":{\"id\":\"c1\",\"title\":\"Accounts\"},\"author\":{\"id\":\"u1\",\"name\":\"Ana\",\"avatar\":\"https://example.com/a.png\"},"
                        + "\"contributors\":[\"u2\"],\"wordCount\":42,\"keywords\":[\"password\"],\"featuredImageUrl\":\"https://example.com/f.png\"}}}");
        assertEquals("Ana", full.getData().getArticle().getAuthor().getName());
        assertEquals(42, full.getData().getArticle().getWordCount());
        assertEquals("Accounts", full.getData().getArticle().getCategory().getTitle());

        SuggestedFromContextArticlesResponse suggested = read(SuggestedFromContextArticlesResponse.class,
                "{\"data\":{\"suggestArticlesFromContext\":" + SUGGESTED + "}}");
        SuggestedArticle first = suggested.getData().getSuggestArticlesFromContext().getResults().get(0);
        assertEquals("Accounts", first.getCategory().getTitle());
        assertEquals(Arrays.asList("<em>password</em>"), first.getHighlights().getTitle());

        // The same paginated body read under a different key; totalCount 3 comes from PAGE_INFO.
        SearchArticlesResponse search = read(SearchArticlesResponse.class, "{\"data\":{\"searchArticles\":" + SUGGESTED + "}}");
        assertEquals(3, search.getData().getSearchArticles().getPageInfo().getTotalCount());

        // The three status responses share one shape, each under its own key.
        assertEquals("ok", read(ArticleViewResponse.class, "{\"data\":{\"articleView\":{\"status\":\"ok\"}}}").getData().getArticleView().getStatus());
        assertEquals("ok", read(ArticleFeedbackResponse.class, "{\"data\":{\"articleFeedback\":{\"status\":\"ok\"}}}").getData().getArticleFeedback().getStatus());
        assertEquals("ok", read(ArticleCommentResponse.class, "{\"data\":{\"articleComment\":{\"status\":\"ok\"}}}").getData().getArticleComment().getStatus());
    }

    @Test
    public void eachRequestBodyWritesAndReads() throws IOException {
        // These are compared as strings, so the JSON must list its keys in the order the adapter
        // writes them and hold no nulls.
        String suggest = "{\"languageId\":\"en\",\"pageUrl\":\"https://example.com/help\",\"keywords\":[\"password\"],\"autosuggest\":true,"
                + "\"paging\":{\"limit\":10,\"offset\":20}}";
        assertEquals(suggest, moshi.adapter(SuggestFromContextArticlesPost.class).toJson(read(SuggestFromContextArticlesPost.class, suggest)));

        String find = "{\"languageId\":\"en\",\"pageUrl\":\"https://example.com/help\",\"text\":\"password\",\"paging\":{\"limit\":10,\"offset\":0},"
                + "\"filters\":{\"pinState\":\"PINNED\",\"tags\":[\"login\"]}}";
        // The string "PINNED" is read as the PinState enum constant and written back unchanged.
        FindArticlesPost findPost = read(FindArticlesPost.class, find);
        assertEquals(FindArticlesPostFilters.PinState.PINNED, findPost.getFilters().getPinState());
        assertEquals(find, moshi.adapter(FindArticlesPost.class).toJson(findPost));

        // Built from the constructor alone; the expected JSON has just the two keys.
        assertEquals("{\"articleTitle\":\"Reset a password\",\"pageUrl\":\"https://example.com/help\"}",
                moshi.adapter(ArticleViewPost.class).toJson(new ArticleViewPost("Reset a password", "https://example.com/help")));
        // The Reaction constant is written as its name.
        assertEquals("{\"articleTitle\":\"Reset a password\",\"pageUrl\":\"https://example.com/help\",\"reaction\":\"NEGATIVE\"}",
                moshi.adapter(ArticleFeedbackPost.class).toJson(
                        new ArticleFeedbackPost("Reset a password", "https://example.com/help", ArticleFeedbackPost.Reaction.NEGATIVE)));
        String comment = "{\"articleTitle\":\"Reset a password\",\"pageUrl\":\"https://example.com/help\",\"text\":\"Helpful\",\"email\":\"ana@example.com\"}";
        assertEquals(comment, moshi.adapter(ArticleCommentPost.class).toJson(read(ArticleCommentPost.class, comment)));
        // ArticleViewPost also has to read back through its generated adapter.
        read(ArticleViewPost.class, "{\"articleTitle\":\"Reset a password\",\"pageUrl\":\"https://example.com/help\"}");
    }

    @Test
    public void feedbackReactionReadsInBothModels() throws IOException {
        // Two models each declare their own Reaction enum; both read from the same strings.
        assertEquals(ArticleFeedbackPost.Reaction.POSITIVE, read(ArticleFeedbackPost.class,
                "{\"articleTitle\":\"Reset a password\",\"pageUrl\":\"https://example.com/help\",\"reaction\":\"POSITIVE\"}").getReaction());
        assertEquals(ArticleFeedbackPostAllOf.Reaction.NEGATIVE,
                read(ArticleFeedbackPostAllOf.class, "{\"reaction\":\"NEGATIVE\"}").getReaction());
    }

    @Test
    public void missingOrNullRequiredFieldIsRejectedByName() throws IOException {
        // A missing key is reported by its property name, at path $.
        assertRejected(ArticleCommentPost.class, "{\"articleTitle\":\"t\",\"pageUrl\":\"p\"}", "Required value 'text' missing at $");
        // An explicit null is reported at the key's own path, $.text.
        assertRejected(ArticleCommentPost.class, "{\"articleTitle\":\"t\",\"pageUrl\":\"p\",\"text\":null}", "Non-null value 'text' was null at $.text");
        // The property is data_ in code and data in JSON; the message names both.
        assertRejected(SearchArticlesResponse.class, "{}", "Required value 'data_' (JSON name 'data') missing at $");
        assertRejected(BaseCategory.class, "{\"id\":\"c1\",\"title\":null}", "Non-null value 'title' was null at $.title");
        // Every other key is present, but leaving out pinned still rejects the whole article.
        assertRejected(Article.class, "{\"id\":\"a1\",\"title\":\"t\",\"lastPublishedAt\":1,\"slug\":\"s\",\"summary\":\"x\"}", "Required value 'pinned' missing at $");
    }

    @Test
    public void unknownKeysAreSkippedAndOptionalFieldsTakeDefaults() throws IOException {
        // The unknown "extra" key sits between known keys and holds nested values; it is skipped
        // whole.
        Article article = read(Article.class,
                "{\"id\":\"a1\",\"extra\":{\"nested\":[1,2]},\"title\":\"t\",\"lastPublishedAt\":1,\"slug\":\"s\",\"pinned\":true}");
        // The two trailing optional properties that are absent from the JSON come out null.
        assertEquals(new Article("a1", "t", 1L, "s", true, null, null), article);
        ArticleCommentPost comment = read(ArticleCommentPost.class, "{\"articleTitle\":\"t\",\"pageUrl\":\"p\",\"text\":\"x\",\"unknown\":true}");
        assertNull(comment.getEmail());
        // limit is left out and reads as null; offset reads as a boxed 5.
        FindArticlesPostPaging paging = read(FindArticlesPostPaging.class, "{\"offset\":5}");
        assertNull(paging.getLimit());
        assertEquals(Integer.valueOf(5), paging.getOffset());
        // tags and highlights are left out and read as null, not as empty lists.
        List<SuggestedArticle> results = read(PaginatedFoundArticles.class,
                "{\"pageInfo\":" + PAGE_INFO + ",\"results\":[{\"id\":\"a1\",\"title\":\"t\",\"lastPublishedAt\":1,\"slug\":\"s\",\"pinned\":false,"
                        + "\"category\":{\"id\":\"c1\",\"title\":\"Accounts\"}}]}").getResults();
        assertNull(results.get(0).getTags());
        assertNull(results.get(0).getHighlights());
    }
}
