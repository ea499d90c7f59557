// Part of the messenger backend stand-in (see MessengerBackend): the help centre under
// v1/messenger/knowledge-base/. It keeps each company's categories and articles (per language)
// and what readers sent: views, feedback and comments. Search looks for every word of the text in
// an article's title and body; contextual suggestions are the articles carrying one of the given
// keywords, or the pinned ones when no keyword is given. Lists are paged by offset and limit.
// Every call needs a known session token.
package com.belretec.messenger.backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class KnowledgeBase {
    static final String PATH = "/v1/messenger/knowledge-base/";
    /** How many of a category's articles the overview of all categories carries. */
    static final int PREVIEW = 4;

    private static final Pattern CATEGORY_ARTICLES = Pattern.compile("categories/([^/]+)/articles");
    private static final Pattern ARTICLE = Pattern.compile("articles/([^/]+)");
    private static final Pattern ARTICLE_POST = Pattern.compile("articles/([^/]+)/(view|feedback|comment)");

    static final class Category {
        final String companyId, id, title, parentId;

        Category(String companyId, String id, String title, String parentId) {
            this.companyId = companyId;
            this.id = id;
            this.title = title;
            this.parentId = parentId;
        }
    }

    static final class Article {
        final String companyId, id, categoryId, language, title, body;
        final boolean pinned;
        final List<String> keywords;
        final long publishedAt = System.currentTimeMillis();

        Article(String companyId, String id, String categoryId, String language, String title, String body,
                boolean pinned, List<String> keywords) {
            this.companyId = companyId;
            this.id = id;
            this.categoryId = categoryId;
            this.language = language;
            this.title = title;
            this.body = body;
            this.pinned = pinned;
            this.keywords = keywords;
        }

        String text() {
            return (title + " " + body.replaceAll("<[^>]*>", " ")).toLowerCase(Locale.ROOT);
        }
    }

    private final List<Category> categories = new CopyOnWriteArrayList<>();
    private final List<Article> articles = new CopyOnWriteArrayList<>();
    /** What readers sent, as "articleId view|feedback|comment <body fields>", in order. */
    final List<String> received = new CopyOnWriteArrayList<>();
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class);
    private final MessengerBackend backend;
    private final Sessions sessions;

    KnowledgeBase(MessengerBackend backend, Sessions sessions) {
        this.backend = backend;
        this.sessions = sessions;
    }

    void addCategory(String companyId, String id, String title, String parentId) {
        categories.add(new Category(companyId, id, title, parentId));
    }

    void addArticle(String companyId, String id, String categoryId, String language, String title, String body,
            boolean pinned, List<String> keywords) {
        articles.add(new Article(companyId, id, categoryId, language, title, body, pinned, keywords));
    }

    MockResponse answer(RecordedRequest request) throws IOException {
        HttpUrl url = request.getRequestUrl();
        if (sessions.session(url.queryParameter("sessionToken")) == null) {
            return backend.error(401, "Unknown session");
        }
        String company = url.queryParameter("companyId");
        String path = url.encodedPath().substring(PATH.length());
        Matcher matcher;
        if ("GET".equals(request.getMethod())) {
            String language = url.queryParameter("languageId");
            if (path.equals("categories/articles")) {
                return data("categoriesWithArticles", categoriesWithArticles(company, language));
            } else if ((matcher = CATEGORY_ARTICLES.matcher(path)).matches()) {
                List<Article> found = articlesOf(company, language, matcher.group(1));
                Map<String, Object> category = new LinkedHashMap<>();
                category.put("id", matcher.group(1));
                category.put("articles", page(found, intParameter(url, "offset", 0), intParameter(url, "limit", 10), false));
                return data("category", category);
            } else if ((matcher = ARTICLE.matcher(path)).matches()) {
                Article article = article(company, matcher.group(1));
                return article == null ? backend.error(404, "No such article") : data("article", details(article));
            }
        } else if ("POST".equals(request.getMethod())) {
            @SuppressWarnings("unchecked")
            Map<String, Object> body = (Map<String, Object>) json.fromJson(request.getBody().readUtf8());
            if (path.equals("articles/search")) {
                return data("searchArticles", search(company, body));
            } else if (path.equals("articles/suggest_contextual")) {
                return data("suggestArticlesFromContext", suggest(company, body));
            } else if ((matcher = ARTICLE_POST.matcher(path)).matches()) {
                if (article(company, matcher.group(1)) == null) {
                    return backend.error(404, "No such article");
                }
                received.add(matcher.group(1) + " " + matcher.group(2) + " " + body);
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("status", "OK");
                String key = "article" + Character.toUpperCase(matcher.group(2).charAt(0)) + matcher.group(2).substring(1);
                return data(key, status);
            }
        }
        return backend.error(404, "No such endpoint: " + request.getMethod() + " " + url.encodedPath());
    }

    private MockResponse data(String key, Object value) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(key, value);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("data", data);
        return backend.json(200, response);
    }

    private List<Map<String, Object>> categoriesWithArticles(String company, String language) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Category category : categories) {
            if (!category.companyId.equals(company) || category.parentId != null) continue;
            Map<String, Object> item = categoryItem(category, language);
            List<Map<String, Object>> subCategories = new ArrayList<>();
            for (Category sub : categories) {
                if (category.id.equals(sub.parentId)) subCategories.add(categoryItem(sub, language));
            }
            item.put("subCategories", subCategories);
            result.add(item);
        }
        return result;
    }

    private Map<String, Object> categoryItem(Category category, String language) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", category.id);
        item.put("title", category.title);
        item.put("articles", page(articlesOf(category.companyId, language, category.id), 0, PREVIEW, false));
        return item;
    }

    private Map<String, Object> search(String company, Map<String, Object> body) {
        String[] words = String.valueOf(body.get("text")).toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Article> found = new ArrayList<>();
        for (Article article : articles) {
            if (!article.companyId.equals(company) || !article.language.equals(body.get("languageId"))) continue;
            String text = article.text();
            boolean all = true;
            for (String word : words) all &= !word.isEmpty() && text.contains(word);
            if (all) found.add(article);
        }
        // Articles with the words in their title come first.
        found.sort(Comparator.comparingInt(article -> {
            int missing = 0;
            for (String word : words) if (!article.title.toLowerCase(Locale.ROOT).contains(word)) missing++;
            return missing;
        }));
        return paged(found, body);
    }

    private Map<String, Object> suggest(String company, Map<String, Object> body) {
        List<?> keywords = (List<?>) body.get("keywords");
        List<Article> found = new ArrayList<>();
        for (Article article : articles) {
            if (!article.companyId.equals(company) || !article.language.equals(body.get("languageId"))) continue;
            boolean matches = keywords == null || keywords.isEmpty() ? article.pinned : false;
            if (keywords != null) for (Object keyword : keywords) matches |= article.keywords.contains(keyword);
            if (matches) found.add(article);
        }
        return paged(found, body);
    }

    private Map<String, Object> paged(List<Article> found, Map<String, Object> body) {
        Map<?, ?> paging = (Map<?, ?>) body.get("paging");
        int offset = paging != null && paging.get("offset") != null ? ((Number) paging.get("offset")).intValue() : 0;
        int limit = paging != null && paging.get("limit") != null ? ((Number) paging.get("limit")).intValue() : 10;
        return page(found, offset, limit, true);
    }

    /** The articles from offset on, at most limit of them, with the page's place among all. */
    private Map<String, Object> page(List<Article> found, int offset, int limit, boolean withCategory) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (int i = offset; i < Math.min(found.size(), offset + limit); i++) {
            results.add(withCategory ? foundArticle(found.get(i)) : link(found.get(i)));
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("totalCount", found.size());
        pageInfo.put("currentPage", limit == 0 ? 1 : offset / limit + 1);
        pageInfo.put("totalPages", limit == 0 ? 1 : (found.size() + limit - 1) / limit);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageInfo", pageInfo);
        page.put("results", results);
        return page;
    }

    private List<Article> articlesOf(String company, String language, String categoryId) {
        List<Article> found = new ArrayList<>();
        for (Article article : articles) {
            if (article.companyId.equals(company) && article.categoryId.equals(categoryId)
                    && article.language.equals(language)) found.add(article);
        }
        return found;
    }

    private Article article(String company, String id) {
        for (Article article : articles) {
            if (article.companyId.equals(company) && article.id.equals(id)) return article;
        }
        return null;
    }

    private Map<String, Object> link(Article article) {
        Map<String, Object> link = new LinkedHashMap<>();
        link.put("id", article.id);
        link.put("title", article.title);
        link.put("lastPublishedAt", article.publishedAt);
        link.put("slug", article.id + "-" + article.title.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        link.put("pinned", article.pinned);
        return link;
    }

    private Map<String, Object> foundArticle(Article article) {
        Map<String, Object> found = link(article);
        found.put("category", category(article));
        return found;
    }

    private Map<String, Object> category(Article article) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", article.categoryId);
        for (Category c : categories) {
            if (c.id.equals(article.categoryId)) category.put("title", c.title);
        }
        return category;
    }

    private Map<String, Object> details(Article article) {
        Map<String, Object> details = foundArticle(article);
        details.put("body", article.body);
        details.put("createdAt", article.publishedAt);
        details.put("lastUpdatedAt", article.publishedAt);
        Map<String, Object> author = new LinkedHashMap<>();
        author.put("id", "author-1");
        author.put("name", "Help centre");
        author.put("avatar", "");
        details.put("author", author);
        details.put("contributors", new ArrayList<>());
        details.put("wordCount", article.body.replaceAll("<[^>]*>", " ").trim().split("\\s+").length);
        details.put("keywords", article.keywords);
        return details;
    }

    private static int intParameter(HttpUrl url, String name, int otherwise) {
        String value = url.queryParameter(name);
        return value == null ? otherwise : Integer.parseInt(value);
    }
}
