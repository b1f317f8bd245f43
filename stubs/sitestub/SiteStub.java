// Stand-in for the comic site: a small HTTP server on the JDK's com.sun.net.httpserver that serves
// the site's JSON API, as the source reads it, from the comics in a data file. It ranks the
// trending list, sorts, filters, searches and pages the listing, and encrypts each chapter's page
// list. Start it with: SiteStub DATA_FILE PORT (port 0 takes a free one).
package sitestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Loads the page size, passphrase and comics from a JSON data file once in the constructor, which
 * also starts an HTTP server on localhost that sends every path under /api/ to handle until stop
 * is called. handle drops the leading "" and "api" path segments and passes the rest, with the
 * decoded query, to answer. It turns a null answer into a 404 and any runtime or security
 * exception into a 400, each with an "error" object. answer routes each path. /comics gives a
 * filtered, sorted and paged listing, with "newest" ranking comics by their latest chapter update.
 * /comics/trending ranks comics by views, and /comics/{id} and /comics/{id}/chapters give picked
 * fields. /chapters/{id} returns that chapter's page list as Base64 text in OpenSSL's salted
 * AES-256-CBC format, with an MD5-derived key and IV.
 */
public final class SiteStub {
   private static final Comparator<JsonObject> MOST_VIEWED = Comparator.comparingLong((JsonObject comic) -> number(comic, "views")).reversed();
   private final List<JsonObject> comics = new ArrayList<>();
   private final int pageSize;
   private final String passphrase;
   private final HttpServer server;

   public SiteStub(Path data, int port) throws IOException {
      JsonObject root = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(Files.readString(data)));
      this.pageSize = (int)number(root, "pageSize");
      this.passphrase = text(root, "passphrase");
      for (JsonElement comic : JsonElementKt.getJsonArray(root.get("comics"))) {
         this.comics.add(JsonElementKt.getJsonObject(comic));
      }

      this.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
      this.server.createContext("/api/", this::handle);
      this.server.start();
   }

   public static void main(String[] args) throws IOException {
      SiteStub site = new SiteStub(Path.of(args[0]), Integer.parseInt(args[1]));
      System.out.println("Site stand-in serving " + args[0] + " at http://localhost:" + site.getPort());
   }

   public int getPort() {
      return this.server.getAddress().getPort();
   }

   public void stop() {
      this.server.stop(0);
   }

   private void handle(HttpExchange exchange) throws IOException {
      String[] path = exchange.getRequestURI().getPath().split("/");
      int code = 200;
      JsonElement answer;
      try {
         answer = answer(Arrays.copyOfRange(path, 2, path.length), query(exchange.getRequestURI().getRawQuery()));
         if (answer == null) {
            code = 404;
            answer = object("error", JsonElementKt.JsonPrimitive("not found"));
         }
      } catch (RuntimeException | GeneralSecurityException e) {
         code = 400;
         answer = object("error", JsonElementKt.JsonPrimitive(String.valueOf(e)));
      }

      byte[] body = answer.toString().getBytes(UTF_8);
      exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(code, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
         out.write(body);
      }
   }

   /** The answer for a path below /api/, or null when nothing is there. */
   private JsonElement answer(String[] path, Map<String, String> query) throws GeneralSecurityException {
      if (path.length == 1 && path[0].equals("comics")) {
         return listing(query);
      } else if (path.length == 2 && path[0].equals("comics") && path[1].equals("trending")) {
         return trending();
      } else if (path.length == 2 && path[0].equals("chapters")) {
         for (JsonObject comic : this.comics) {
            JsonObject chapter = find(chapters(comic), path[1]);
            if (chapter != null) {
               String pages = object("pages", chapter.get("pages")).toString();
               return object("encrypted", JsonElementKt.JsonPrimitive(true), "data", JsonElementKt.JsonPrimitive(encrypt(pages)));
            }
         }
      } else if (path.length >= 2 && path[0].equals("comics")) {
         JsonObject comic = find(this.comics, path[1]);
         if (comic != null && path.length == 2) {
            return pick(comic, "id", "title", "description", "status", "thumbnail", "authors", "genres");
         } else if (comic != null && path.length == 3 && path[2].equals("chapters")) {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject chapter : chapters(comic)) {
               out.add(pick(chapter, "id", "order", "name", "volume", "publishedAt", "lastUpdated", "team"));
            }

            return new JsonArray(out);
         }
      }

      return null;
   }

   /** Every comic, most viewed first, ranked from 1. */
   private JsonArray trending() {
      List<JsonObject> ranked = new ArrayList<>(this.comics);
      ranked.sort(MOST_VIEWED);
      List<JsonElement> out = new ArrayList<>();
      for (JsonObject comic : ranked) {
         out.add(object("id", comic.get("id"), "title", comic.get("title"), "image", comic.get("thumbnail"),
            "value", comic.get("views"), "rank", JsonElementKt.JsonPrimitive(out.size() + 1)));
      }

      return new JsonArray(out);
   }

   /** One page of the comics that pass the query's status, genres and search text, sorted. */
   private JsonObject listing(Map<String, String> query) {
      String status = query.getOrDefault("status", "all");
      List<String> genres = list(query.get("genres"));
      String search = query.getOrDefault("search", "").toLowerCase(Locale.ROOT);
      List<String> fields = list(query.get("searchBy"));
      List<JsonObject> found = new ArrayList<>();
      for (JsonObject comic : this.comics) {
         if ((status.equals("all") || status.equals(text(comic, "status")))
               && strings(comic.get("genres")).containsAll(genres)
               && (search.isEmpty() || matches(comic, fields, search))) {
            found.add(comic);
         }
      }

      Comparator<JsonObject> newest = Comparator.comparingLong(SiteStub::updatedAt).reversed();
      found.sort(switch (query.getOrDefault("sort", "newest")) {
         case "oldest" -> newest.reversed();
         case "views" -> MOST_VIEWED;
         case "title" -> Comparator.comparing((JsonObject comic) -> text(comic, "title"));
         default -> newest;
      });
      int page = Integer.parseInt(query.getOrDefault("page", "1"));
      int from = Math.min((page - 1) * this.pageSize, found.size());
      List<JsonElement> out = new ArrayList<>();
      for (JsonObject comic : found.subList(from, Math.min(from + this.pageSize, found.size()))) {
         out.add(pick(comic, "id", "title", "thumbnail"));
      }

      int totalPages = (found.size() + this.pageSize - 1) / this.pageSize;
      return object("comics", new JsonArray(out), "totalPages", JsonElementKt.JsonPrimitive(totalPages));
   }

   private static boolean matches(JsonObject comic, List<String> fields, String search) {
      for (String field : fields) {
         List<String> values = new ArrayList<>();
         if (field.equals("author")) {
            for (JsonElement author : JsonElementKt.getJsonArray(comic.get("authors"))) {
               values.add(text(JsonElementKt.getJsonObject(author), "name"));
            }
         } else {
            values.add(text(comic, field));
         }

         for (String value : values) {
            if (value.toLowerCase(Locale.ROOT).contains(search)) {
               return true;
            }
         }
      }

      return false;
   }

   /** When the comic last changed: its newest chapter's update, else publication. */
   private static long updatedAt(JsonObject comic) {
      long latest = 0;
      for (JsonObject chapter : chapters(comic)) {
         latest = Math.max(latest, chapter.containsKey("lastUpdated") ? number(chapter, "lastUpdated") : number(chapter, "publishedAt"));
      }

      return latest;
   }

   /**
    * Base64 of "Salted__", an 8-byte salt, then AES-256-CBC of the text, with key and IV made by MD5
    * over the previous block, the passphrase and the salt.
    */
   private String encrypt(String text) throws GeneralSecurityException {
      byte[] salt = new byte[8];
      new SecureRandom().nextBytes(salt);
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] keyAndIv = new byte[48];
      byte[] block = new byte[0];
      for (int offset = 0; offset < keyAndIv.length; offset += block.length) {
         md5.update(block);
         md5.update(this.passphrase.getBytes(UTF_8));
         block = md5.digest(salt);
         System.arraycopy(block, 0, keyAndIv, offset, block.length);
      }

      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyAndIv, 0, 32, "AES"), new IvParameterSpec(keyAndIv, 32, 16));
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      out.writeBytes("Salted__".getBytes(UTF_8));
      out.writeBytes(salt);
      out.writeBytes(cipher.doFinal(text.getBytes(UTF_8)));
      return Base64.getEncoder().encodeToString(out.toByteArray());
   }

   private static List<JsonObject> chapters(JsonObject comic) {
      List<JsonObject> chapters = new ArrayList<>();
      for (JsonElement chapter : JsonElementKt.getJsonArray(comic.get("chapters"))) {
         chapters.add(JsonElementKt.getJsonObject(chapter));
      }

      return chapters;
   }

   private static JsonObject find(List<JsonObject> items, String id) {
      for (JsonObject item : items) {
         if (text(item, "id").equals(id)) {
            return item;
         }
      }

      return null;
   }

   private static String text(JsonObject object, String key) {
      return object.containsKey(key) ? JsonElementKt.getJsonPrimitive(object.get(key)).getContent() : "";
   }

   private static long number(JsonObject object, String key) {
      return JsonElementKt.getLong(JsonElementKt.getJsonPrimitive(object.get(key)));
   }

   private static List<String> strings(JsonElement array) {
      List<String> strings = new ArrayList<>();
      for (JsonElement item : JsonElementKt.getJsonArray(array)) {
         strings.add(JsonElementKt.getJsonPrimitive(item).getContent());
      }

      return strings;
   }

   private static List<String> list(String commaSeparated) {
      return commaSeparated == null || commaSeparated.isEmpty() ? List.of() : Arrays.asList(commaSeparated.split(","));
   }

   /** The object's elements under the given keys, leaving out those it lacks. */
   private static JsonObject pick(JsonObject object, String... keys) {
      Map<String, JsonElement> picked = new LinkedHashMap<>();
      for (String key : keys) {
         if (object.containsKey(key)) {
            picked.put(key, object.get(key));
         }
      }

      return new JsonObject(picked);
   }

   /** An object of alternating keys and values, leaving out null values. */
   private static JsonObject object(Object... keysAndValues) {
      Map<String, JsonElement> map = new LinkedHashMap<>();
      for (int i = 0; i < keysAndValues.length; i += 2) {
         if (keysAndValues[i + 1] != null) {
            map.put((String)keysAndValues[i], (JsonElement)keysAndValues[i + 1]);
         }
      }

      return new JsonObject(map);
   }

   private static Map<String, String> query(String raw) {
      Map<String, String> query = new HashMap<>();
      for (String pair : raw == null ? new String[0] : raw.split("&")) {
         int equals = pair.indexOf('=');
         if (equals > 0) {
            query.put(URLDecoder.decode(pair.substring(0, equals), UTF_8), URLDecoder.decode(pair.substring(equals + 1), UTF_8));
         }
      }

      return query;
   }
}
