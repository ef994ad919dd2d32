// Stand-in for app.gushiwen.org (poems, famous lines, authors, classics, account, favourites), which
// cannot be reached here. Content comes from stubs/server/data; accounts and favourites live in memory.
package com.zg.newpoem.time.standin;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;

/**
 * app.gushiwen.org: every /api/*.aspx the app names (http for content and account, https for
 * favourites and collections; both schemes answer alike), plus /img/* placeholders. Lists come in
 * pages of {@link #PAGE_SIZE} with sumCount = number of pages; the token parameter is not checked.
 */
final class GushiwenHost implements Host {
    static final int PAGE_SIZE = 10;
    static final String BASE = "http://app.gushiwen.org";
    /** Filter values that mean "all": none, 不限, and the group titles the app's filter menus also offer. */
    static final Set<String> ANY = new HashSet<>(Arrays.asList("", "不限", "类型", "作者", "朝代", "作者朝代", "主题"));

    static final class Poem {
        int id;
        String title, author, dynasty, text, translation, notes, appreciation, reference;
        List<String> tags;
    }

    static final class Line {
        int id, poem;
        String line, theme;
    }

    static final class Author {
        int id;
        String name, dynasty, bio, pic;
        List<Section> ziliao;
    }

    static final class Section {
        String title, text;
    }

    static final class Book {
        int id;
        String name, category, bu, author, dynasty, intro;
        List<Chapter> chapters;
    }

    static final class Chapter {
        int id;
        String section, title, text;
    }

    static final class Account {
        String id, nicheng, email, pwd;
    }

    private final List<Poem> poems;
    private final List<Line> lines;
    private final List<Author> authors;
    private final List<Book> books;
    /** Accounts by e-mail address. */
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Last code sent per e-mail: for registering, and for resetting a password. */
    private final Map<String, String> registerCodes = new HashMap<>();
    private final Map<String, String> resetCodes = new HashMap<>();
    /** User id to kind (shiwen, mingju, author, guji) to favourite ids, oldest first. */
    private final Map<String, Map<String, LinkedHashSet<Integer>>> favourites = new HashMap<>();
    private final Random random = new Random();
    private int lastUserId;

    GushiwenHost() throws IOException {
        poems = StandIn.data("poems.json", new TypeToken<List<Poem>>() { }.getType());
        lines = StandIn.data("mingju.json", new TypeToken<List<Line>>() { }.getType());
        authors = StandIn.data("authors.json", new TypeToken<List<Author>>() { }.getType());
        books = StandIn.data("books.json", new TypeToken<List<Book>>() { }.getType());
        List<Account> seed = StandIn.data("users.json", new TypeToken<List<Account>>() { }.getType());
        for (Account account : seed) {
            accounts.put(account.email, account);
            lastUserId = Math.max(lastUserId, Integer.parseInt(account.id));
        }
    }

    @Override
    public synchronized void handle(Call call) throws Exception {
        String path = call.path.toLowerCase(Locale.ROOT);
        if (path.startsWith("/img/")) {
            call.png();
            return;
        }
        switch (path) {
            case "/api/uptimetop11.aspx":
                call.json(page("gushiwens", recommended(), call.param("page"), this::poemBean));
                break;
            case "/api/shiwen/default.aspx":
                call.json(page("gushiwens", poems(call.param("tstr"), call.param("astr"), call.param("cstr")),
                        call.param("page"), this::poemBean));
                break;
            case "/api/author/default.aspx":
                call.json(page("authors", authors(call.param("c")), call.param("p"), this::authorBean));
                break;
            case "/api/guwen/default.aspx":
                call.json(page("books", books(call.param("type")), call.param("p"), this::bookBean));
                break;
            case "/api/mingju/default.aspx":
                call.json(page("mingjus", lines(call.param("c")), call.param("p"), this::lineBean));
                break;
            case "/api/shiwen/ajaxshiwencont.aspx":
                call.json(poemPart(call.param("id"), call.param("value")));
                break;
            case "/api/mingju/juv.aspx":
                call.json(lineDetails(call.param("id")));
                break;
            case "/api/search.aspx":
                call.json(search(call.param("value"), call.param("type"), call.param("page")));
                break;
            case "/api/author/author.aspx":
                call.json(authorDetails(call.param("id")));
                break;
            case "/api/user/login.aspx":
                call.json(login(call.param("email"), call.param("pwd")));
                break;
            case "/api/user/verify.aspx":
                call.json(verify(call.param("nicheng"), call.param("email")));
                break;
            case "/api/user/register.aspx":
                call.json(register(call.param("nicheng"), call.param("code"), call.param("pwd"), call.param("email")));
                break;
            case "/api/user/verifypwd.aspx":
                call.json(verifyPwd(call.param("email")));
                break;
            case "/api/user/findpwd.aspx":
                call.json(findPwd(call.param("code"), call.param("email")));
                break;
            case "/api/user/findpwdtwo.aspx":
                call.json(findPwdTwo(call.param("code"), call.param("pwd"), call.param("email")));
                break;
            case "/api/user/modifypwd.aspx":
                call.json(modifyPwd(call.param("id"), call.param("pwd"), call.param("pwdnew")));
                break;
            case "/api/shiwen/likeding.aspx":
                call.json(favourite(call, kindOf(call), true));
                break;
            case "/api/shiwen/likedingdel.aspx":
                call.json(favourite(call, kindOf(call), false));
                break;
            case "/api/guwen/likeding.aspx":
                call.json(favourite(call, "guji", true));
                break;
            case "/api/guwen/likedingdel.aspx":
                call.json(favourite(call, "guji", false));
                break;
            case "/api/author/likeding.aspx":
                call.json(favourite(call, "author", true));
                break;
            case "/api/author/likedingdel.aspx":
                call.json(favourite(call, "author", false));
                break;
            case "/api/mingju/likeding.aspx":
                call.json(favourite(call, "mingju", true));
                break;
            case "/api/mingju/likedingdel.aspx":
                call.json(favourite(call, "mingju", false));
                break;
            case "/api/user/scshiwen.aspx":
                call.json(collection(call, "shiwen", "gushiwens"));
                break;
            case "/api/user/scmingju.aspx":
                call.json(collection(call, "mingju", "mingjus"));
                break;
            case "/api/user/scauthor.aspx":
                call.json(collection(call, "author", "authors"));
                break;
            case "/api/user/scguji.aspx":
                call.json(collection(call, "guji", "books"));
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- content

    /** All poems, most favourited first (data order among equals). */
    private List<Poem> recommended() {
        List<Poem> list = new ArrayList<>(poems);
        list.sort((a, b) -> likes("shiwen", b.id) - likes("shiwen", a.id));
        return list;
    }

    private List<Poem> poems(String tag, String author, String dynasty) {
        List<Poem> list = new ArrayList<>();
        for (Poem poem : poems) {
            if ((ANY.contains(tag) || poem.tags.contains(tag))
                    && (ANY.contains(author) || poem.author.equals(author))
                    && (ANY.contains(dynasty) || sameDynasty(poem.dynasty, dynasty))) {
                list.add(poem);
            }
        }
        return list;
    }

    private List<Author> authors(String dynasty) {
        List<Author> list = new ArrayList<>();
        for (Author author : authors) {
            if (ANY.contains(dynasty) || sameDynasty(author.dynasty, dynasty)) {
                list.add(author);
            }
        }
        return list;
    }

    /** type is a category (…类) or a 部 (经部, 史部, 子部). */
    private List<Book> books(String type) {
        List<Book> list = new ArrayList<>();
        for (Book book : books) {
            if (ANY.contains(type) || book.category.equals(type) || book.bu.equals(type)) {
                list.add(book);
            }
        }
        return list;
    }

    private List<Line> lines(String theme) {
        List<Line> list = new ArrayList<>();
        for (Line line : lines) {
            if (ANY.contains(theme) || line.theme.equals(theme)) {
                list.add(line);
            }
        }
        return list;
    }

    /** "唐" also matches "唐代". */
    private static boolean sameDynasty(String dynasty, String wanted) {
        return dynasty.equals(wanted) || dynasty.equals(wanted + "代");
    }

    /** The poem's text followed by its 译文 (yi), 注释 (zhu) or 赏析 (shang); cankao = its reference. */
    private Map<String, Object> poemPart(String id, String value) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", id);
        Poem poem = poem(id);
        if (poem == null) {
            answer.put("cont", "");
            answer.put("cankao", "");
            return answer;
        }
        String label = null;
        String part = null;
        if (value.equals("yi")) {
            label = "译文";
            part = poem.translation;
        } else if (value.equals("zhu")) {
            label = "注释";
            part = poem.notes;
        } else if (value.equals("shang")) {
            label = "赏析";
            part = poem.appreciation;
        }
        String cont = html(poem.text);
        if (part != null) {
            cont += "<br /><br /><strong>" + label + "</strong><br />" + html(part);
        }
        answer.put("cont", cont);
        answer.put("cankao", "参考资料：" + poem.reference);
        return answer;
    }

    /** A famous line by idnew, with its poem, the poem's translation and appreciation, and the author. */
    private Map<String, Object> lineDetails(String idnew) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Line line : lines) {
            if (idnew(line).equals(idnew)) {
                Poem poem = poem(String.valueOf(line.poem));
                answer.put("tb_mingju", lineBean(line));
                Map<String, Object> gushiwen = poemBean(poem);
                gushiwen.put("yizhu", poem.notes);
                answer.put("tb_gushiwen", gushiwen);
                answer.put("tb_fanyis", Collections.singletonMap("fanyis",
                        Collections.singletonList(part(poem.id, poem.translation))));
                answer.put("tb_shangxis", Collections.singletonMap("shangxis",
                        Collections.singletonList(part(poem.id, poem.appreciation))));
                answer.put("tb_author", authorOf(poem.author));
            }
        }
        return answer;
    }

    /**
     * type "title": poems whose title, author or text holds the keyword (gushiwens); "guwen": chapters
     * of the classics whose title, section, text, book or book author holds it (bookviews); otherwise the
     * author whose name holds it, or else the author of the first poem found, or else an author with
     * empty name and biography (tb_author).
     */
    private Map<String, Object> search(String keyword, String type, String page) {
        List<Poem> found = new ArrayList<>();
        for (Poem poem : poems) {
            if (poem.title.contains(keyword) || poem.author.contains(keyword) || poem.text.contains(keyword)) {
                found.add(poem);
            }
        }
        if (type.equals("title")) {
            return page("gushiwens", found, page, this::poemBean);
        }
        if (type.equals("guwen")) {
            List<Map<String, Object>> views = new ArrayList<>();
            for (Book book : books) {
                for (Chapter chapter : book.chapters) {
                    if (chapter.title.contains(keyword) || chapter.section.contains(keyword)
                            || chapter.text.contains(keyword) || book.name.contains(keyword)
                            || book.author.contains(keyword)) {
                        views.add(chapterBean(book, chapter));
                    }
                }
            }
            return page("bookviews", views, page, view -> view);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Author author : authors) {
            if (author.name.contains(keyword)) {
                answer.put("tb_author", authorBean(author));
                return answer;
            }
        }
        if (!found.isEmpty() && author(found.get(0).author) != null) {
            answer.put("tb_author", authorBean(author(found.get(0).author)));
        } else {
            // the app always shows tb_author as one row
            answer.put("tb_author", authorOf(""));
        }
        return answer;
    }

    private Map<String, Object> authorDetails(String id) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Author author : authors) {
            if (String.valueOf(author.id).equals(id)) {
                answer.put("tb_author", authorBean(author));
                List<Map<String, Object>> works = new ArrayList<>();
                for (Poem poem : poems("", author.name, "")) {
                    works.add(poemBean(poem));
                }
                answer.put("tb_gushiwens", Collections.singletonMap("gushiwens", works));
                List<Map<String, Object>> ziliaos = new ArrayList<>();
                for (Section section : author.ziliao) {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("nameStr", section.title);
                    bean.put("cont", html(section.text));
                    ziliaos.add(bean);
                }
                answer.put("tb_ziliaos", Collections.singletonMap("ziliaos", ziliaos));
            }
        }
        return answer;
    }

    // ---------------------------------------------------------------- account

    private Map<String, Object> login(String email, String pwd) {
        Account account = accounts.get(email.trim());
        if (account == null) {
            return status(false, "该邮箱未注册");
        }
        if (!account.pwd.equals(pwd)) {
            return status(false, "密码错误");
        }
        return user(account, "登录成功");
    }

    /** Makes a code for registering; the app reads it from the answer (Verify.code). */
    private Map<String, Object> verify(String nicheng, String email) {
        email = email.trim();
        if (email.isEmpty() || nicheng.trim().isEmpty()) {
            return status(false, "邮箱和昵称不能为空");
        }
        if (accounts.containsKey(email)) {
            return status(false, "该邮箱已注册");
        }
        return code(registerCodes, email);
    }

    private Map<String, Object> register(String nicheng, String code, String pwd, String email) {
        email = email.trim();
        if (accounts.containsKey(email)) {
            return status(false, "该邮箱已注册");
        }
        if (!code.equals(registerCodes.get(email))) {
            return status(false, "验证码错误");
        }
        if (pwd.isEmpty() || nicheng.trim().isEmpty()) {
            return status(false, "昵称和密码不能为空");
        }
        registerCodes.remove(email);
        Account account = new Account();
        account.id = String.valueOf(++lastUserId);
        account.nicheng = nicheng.trim();
        account.email = email;
        account.pwd = pwd;
        accounts.put(email, account);
        return user(account, "注册成功");
    }

    private Map<String, Object> verifyPwd(String email) {
        email = email.trim();
        if (!accounts.containsKey(email)) {
            return status(false, "该邮箱未注册");
        }
        return code(resetCodes, email);
    }

    private Map<String, Object> findPwd(String code, String email) {
        email = email.trim();
        if (!accounts.containsKey(email)) {
            return status(false, "该邮箱未注册");
        }
        if (!code.equals(resetCodes.get(email))) {
            return status(false, "验证码错误");
        }
        return status(true, "验证成功");
    }

    private Map<String, Object> findPwdTwo(String code, String pwd, String email) {
        email = email.trim();
        Account account = accounts.get(email);
        if (account == null) {
            return status(false, "该邮箱未注册");
        }
        if (!code.equals(resetCodes.get(email))) {
            return status(false, "验证码错误");
        }
        if (pwd.isEmpty()) {
            return status(false, "密码不能为空");
        }
        resetCodes.remove(email);
        account.pwd = pwd;
        return user(account, "密码修改成功");
    }

    private Map<String, Object> modifyPwd(String id, String pwd, String pwdnew) {
        Account account = account(id, pwd);
        if (account == null) {
            return status(false, "原密码错误");
        }
        if (pwdnew.isEmpty()) {
            return status(false, "新密码不能为空");
        }
        account.pwd = pwdnew;
        return user(account, "密码修改成功");
    }

    private Map<String, Object> code(Map<String, String> codes, String email) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(email, code);
        Map<String, Object> answer = status(true, "验证码已发送至" + email);
        answer.put("code", code);
        return answer;
    }

    /** The account with this id and password, or null. */
    private Account account(String id, String pwd) {
        for (Account account : accounts.values()) {
            if (account.id.equals(id) && account.pwd.equals(pwd)) {
                return account;
            }
        }
        return null;
    }

    private static Map<String, Object> user(Account account, String msg) {
        Map<String, Object> answer = status(true, msg);
        answer.put("id", account.id);
        answer.put("nicheng", account.nicheng);
        answer.put("email", account.email);
        return answer;
    }

    private static Map<String, Object> status(boolean status, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("msg", msg);
        return answer;
    }

    // ---------------------------------------------------------------- favourites

    /**
     * shiwen/likeding(del) carry up to four ids; the app fills shiwenId as well when it means a famous
     * line (with mingjuId) or an author (with authorId), so the more specific id decides the kind.
     */
    private static String kindOf(Call call) {
        if (!call.param("mingjuId").isEmpty()) {
            return "mingju";
        }
        if (!call.param("authorId").isEmpty()) {
            return "author";
        }
        if (!call.param("gujiId").isEmpty()) {
            return "guji";
        }
        return "shiwen";
    }

    /** adding true adds, false removes the user's favourite of that kind. */
    private Map<String, Object> favourite(Call call, String kind, boolean adding) {
        Account account = account(call.param("id"), call.param("pwd"));
        if (account == null) {
            return status(false, "请先登录");
        }
        String itemId = call.param(kind + "Id");
        if (!exists(kind, itemId)) {
            return status(false, "内容不存在");
        }
        Integer item = Integer.valueOf(itemId);
        Set<Integer> ids = favourites(account.id, kind);
        if (adding) {
            ids.add(item);
        } else {
            ids.remove(item);
        }
        Map<String, Object> answer = status(true, adding ? "收藏成功" : "已取消收藏");
        answer.put("id", itemId);
        return answer;
    }

    /** The user's favourites of one kind, newest first (sort=t), paged. */
    private Map<String, Object> collection(Call call, String kind, String key) {
        Account account = account(call.param("id"), call.param("pwd"));
        List<Integer> ids = new ArrayList<>();
        if (account != null) {
            ids.addAll(favourites(account.id, kind));
            Collections.reverse(ids);
        }
        Map<String, Object> answer = page(key, ids, call.param("page"), id -> bean(kind, id));
        answer.put("status", account != null);
        answer.put("msg", account != null ? "" : "请先登录");
        return answer;
    }

    private Set<Integer> favourites(String userId, String kind) {
        Map<String, LinkedHashSet<Integer>> kinds = favourites.get(userId);
        if (kinds == null) {
            kinds = new HashMap<>();
            favourites.put(userId, kinds);
        }
        LinkedHashSet<Integer> ids = kinds.get(kind);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            kinds.put(kind, ids);
        }
        return ids;
    }

    /** How many users have this item among their favourites. */
    private int likes(String kind, int id) {
        int count = 0;
        for (Map<String, LinkedHashSet<Integer>> kinds : favourites.values()) {
            if (kinds.containsKey(kind) && kinds.get(kind).contains(id)) {
                count++;
            }
        }
        return count;
    }

    private boolean exists(String kind, String id) {
        try {
            return bean(kind, Integer.parseInt(id)) != null;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private Map<String, Object> bean(String kind, int id) {
        String key = String.valueOf(id);
        switch (kind) {
            case "shiwen":
                return poem(key) == null ? null : poemBean(poem(key));
            case "mingju":
                for (Line line : lines) {
                    if (line.id == id) {
                        return lineBean(line);
                    }
                }
                return null;
            case "author":
                for (Author author : authors) {
                    if (author.id == id) {
                        return authorBean(author);
                    }
                }
                return null;
            default:
                for (Book book : books) {
                    if (book.id == id) {
                        return bookBean(book);
                    }
                }
                return null;
        }
    }

    // ---------------------------------------------------------------- beans (TuiJ_ShiW_M.TuiJianBean)

    private Map<String, Object> poemBean(Poem poem) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", poem.id);
        bean.put("nameStr", poem.title);
        bean.put("author", poem.author);
        bean.put("chaodai", poem.dynasty);
        Author author = author(poem.author);
        if (author != null) {
            bean.put("authorID", author.id);
        }
        bean.put("cont", html(poem.text));
        bean.put("tag", String.join("|", poem.tags));
        bean.put("likes", likes("shiwen", poem.id));
        return bean;
    }

    private Map<String, Object> lineBean(Line line) {
        Poem poem = poem(String.valueOf(line.poem));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", line.id);
        bean.put("idnew", idnew(line));
        bean.put("nameStr", line.line);
        bean.put("cont", line.line);
        bean.put("shiID", poem.id);
        bean.put("shiName", poem.title);
        bean.put("author", poem.author);
        bean.put("chaodai", poem.dynasty);
        bean.put("tag", line.theme);
        bean.put("likes", likes("mingju", line.id));
        return bean;
    }

    private Map<String, Object> authorBean(Author author) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", author.id);
        bean.put("nameStr", author.name);
        bean.put("author", author.name);
        bean.put("chaodai", author.dynasty);
        bean.put("cont", html(author.bio));
        bean.put("pic", BASE + author.pic);
        bean.put("shiCount", poems("", author.name, "").size());
        bean.put("likes", likes("author", author.id));
        return bean;
    }

    /** An author not in the data (佚名) still gets a bean, with no biography. */
    private Map<String, Object> authorOf(String name) {
        Author author = author(name);
        if (author != null) {
            return authorBean(author);
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("nameStr", name);
        bean.put("cont", "");
        return bean;
    }

    private Map<String, Object> bookBean(Book book) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", book.id);
        bean.put("nameStr", book.name);
        bean.put("author", book.author);
        bean.put("chaodai", book.dynasty);
        bean.put("cont", html(book.intro));
        bean.put("classStr", book.category);
        bean.put("type", book.bu);
        bean.put("likes", likes("guji", book.id));
        return bean;
    }

    private static Map<String, Object> chapterBean(Book book, Chapter chapter) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", chapter.id);
        bean.put("bookName", book.name);
        bean.put("fenlei", chapter.section);
        bean.put("nameStr", chapter.title);
        bean.put("author", book.author);
        bean.put("chaodai", book.dynasty);
        bean.put("cont", html(chapter.text));
        return bean;
    }

    private static Map<String, Object> part(int id, String text) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", id);
        bean.put("cont", text);
        return bean;
    }

    // ---------------------------------------------------------------- helpers

    /** One page of items as beans under key, with sumCount = the number of pages. */
    private static <T> Map<String, Object> page(String key, List<T> all, String page,
                                                Function<T, Map<String, Object>> bean) {
        int number;
        try {
            number = Math.max(1, Integer.parseInt(page.trim()));
        } catch (NumberFormatException e) {
            number = 1;
        }
        List<Map<String, Object>> items = new ArrayList<>();
        long from = (long) (number - 1) * PAGE_SIZE;
        for (long i = from; i < all.size() && i < from + PAGE_SIZE; i++) {
            items.add(bean.apply(all.get((int) i)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, items);
        answer.put("sumCount", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return answer;
    }

    private Poem poem(String id) {
        for (Poem poem : poems) {
            if (String.valueOf(poem.id).equals(id)) {
                return poem;
            }
        }
        return null;
    }

    private Author author(String name) {
        for (Author author : authors) {
            if (author.name.equals(name)) {
                return author;
            }
        }
        return null;
    }

    private static String idnew(Line line) {
        return "mj" + line.id;
    }

    /** Text with line breaks as the app shows it (Html.fromHtml). */
    private static String html(String text) {
        return text.replace("\n", "<br />");
    }
}
