/*
 * Runs one source job from the command line inside a Robolectric test and prints the result as
 * text. main packs the arguments into the "job" system property, one per line, because JUnitCore
 * starts the test class with no arguments of its own. run splits them back, saves the site address
 * in the source's preferences and dispatches on the first word. For search, the other words become
 * free text, a page number and filter choices, which choose applies to the source's FilterList
 * through indexOf. The exit status is 0 only when the test passed.
 */
import android.app.Application;

import eu.kanade.tachiyomi.source.model.ChapterInfo;
import eu.kanade.tachiyomi.source.model.ComicInfo;
import eu.kanade.tachiyomi.source.model.ComicsPage;
import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.Page;

import java.time.Instant;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ComicSource;
import unnamed.GenreFilterGroup;
import unnamed.SearchByFilterGroup;
import unnamed.SortFilter;
import unnamed.SourcePreferencesProvider;
import unnamed.StatusFilter;
import unnamed.StatusOptions;
import unnamed.ValueCheckBox;

import uy.kohesive.injekt.InjektKt;

/**
 * The host's part, under Robolectric: registers the Application in Injekt, points the source's
 * site address at the site stand-in (system property "site"), runs one job and prints what comes
 * back. Jobs: popular | latest PAGE | search [TEXT] [sort=V] [status=V] [genres=V,V] [by=V,V] [page=N] |
 * details ID | chapters ID | pages CHAPTER, where V are the values of StatusOptions.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
   public static void main(String[] args) {
      // Joined with newlines so that words keep their spaces; run splits on the same character, so
      // an argument that holds a newline would arrive as two words.
      System.setProperty("job", String.join("\n", args));
      Result result = JUnitCore.runClasses(HostExample.class);
      // An exception thrown in run arrives here as a failure, so it is printed rather than
      // escaping main.
      for (Failure failure : result.getFailures()) {
         System.err.println("error: " + failure.getException());
      }

      System.exit(result.wasSuccessful() ? 0 : 1);
   }

   @Test
   public void run() throws Exception {
      // Registered before any preferences are read, since the source's preferences are obtained
      // through the Application kept in Injekt.
      InjektKt.getInjekt().addSingleton(() -> Application.class, RuntimeEnvironment.getApplication());
      ComicSource source = new ComicSource();
      // commit writes synchronously, so the address is stored before the first request calls
      // getBaseUrl.
      new SourcePreferencesProvider(source).getPreferences().edit()
         .putString(ComicSource.SITE_ADDRESS, System.getProperty("site", "http://localhost:8080")).commit();
      String[] job = System.getProperty("job").split("\n");
      // A job without an argument uses "1": "latest" alone asks for page 1, and details, chapters
      // or pages alone ask for id "1".
      String argument = job.length > 1 ? job[1] : "1";
      switch (job[0]) {
      // Always asks for page 1; the trending request does not send the page anyway.
      case "popular" -> print(source.fetchPopular(1));
      case "latest" -> print(source.fetchLatest(Integer.parseInt(argument)));
      case "search" -> {
         FilterList filters = source.getFilterList();
         StringJoiner text = new StringJoiner(" ");
         int page = 1;
         // Example: "search one piece sort=views page=2" gives text "one piece", page 2 and the
         // sort set to views; splitting with limit 2 keeps any later "=" inside the value.
         for (String word : Arrays.copyOfRange(job, 1, job.length)) {
            String[] choice = word.split("=", 2);
            if (choice.length == 1) {
               text.add(word);
            } else if (choice[0].equals("page")) {
               page = Integer.parseInt(choice[1]);
            } else {
               // Names other than sort, status, genres and by match no filter in choose and are
               // dropped without an error.
               choose(filters, choice[0], choice[1]);
            }
         }

         print(source.fetchSearch(page, text.toString(), filters));
      }
      case "details" -> {
         // comic sets only url, which is all that detailsRequest and chaptersRequest read.
         ComicInfo comic = source.fetchDetails(comic(argument));
         String[] statuses = {"unknown", "ongoing", "completed", "on hiatus"};
         System.out.println(comic.title + "\nstatus: " + statuses[comic.status] + "\nauthors: " + comic.author
            + "\ngenres: " + comic.genre + "\ncover: " + comic.thumbnailUrl + "\n" + comic.description);
      }
      case "chapters" -> {
         for (ChapterInfo chapter : source.fetchChapters(comic(argument))) {
            System.out.println(chapter.url + "\t" + chapter.chapterNumber + "\t" + chapter.name + "\t" + chapter.scanlator
               + "\t" + Instant.ofEpochMilli(chapter.dateUpload));
         }
      }
      case "pages" -> {
         // pagesRequest reads only url, so the chapter id alone is enough.
         ChapterInfo chapter = new ChapterInfo();
         chapter.url = argument;
         for (Page page : source.fetchPages(chapter)) {
            System.out.println(page.index + "\t" + page.imageUrl);
         }
      }
      // The exception fails the test, so main prints it and exits with status 1.
      default -> throw new IllegalArgumentException("unknown job " + job[0]);
      }
   }

   private static ComicInfo comic(String id) {
      ComicInfo comic = new ComicInfo();
      comic.url = id;
      return comic;
   }

   private static void print(ComicsPage page) {
      for (ComicInfo comic : page.comics) {
         System.out.println(comic.url + "\t" + comic.title + "\t" + comic.thumbnailUrl);
      }

      // No for popular, and for the last page of a listing.
      System.out.println("next page: " + (page.hasNextPage ? "yes" : "no"));
   }

   /** Sets a filter as a person would in the host, from a choice such as sort=views. */
   private static void choose(FilterList filters, String name, String value) {
      // The comma split matters only for genres and by; sort and status look up the whole value.
      List<String> values = Arrays.asList(value.split(","));
      for (Filter<?> filter : filters) {
         if (filter instanceof SortFilter && name.equals("sort")) {
            ((SortFilter)filter).setState(indexOf(StatusOptions.sortOptions(), value));
         } else if (filter instanceof StatusFilter && name.equals("status")) {
            ((StatusFilter)filter).setState(indexOf(StatusOptions.getOptions(), value));
         } else if (filter instanceof GenreFilterGroup && name.equals("genres")
               || filter instanceof SearchByFilterGroup && name.equals("by")) {
            // Every box is set, so boxes not named are cleared: genres=action,school checks those
            // two and unchecks the other genres.
            for (Object box : ((Filter.Group<?>)filter).getState()) {
               ((ValueCheckBox)box).setState(values.contains(((ValueCheckBox)box).getValue()));
            }
         }
      }
   }

   /**
    * Matches on the site value (second), not on the label, and returns the first match's position,
    * which the sort and status filters take as their state; "views" among the sort options gives
    * 2.
    */
   private static int indexOf(Pair<String, String>[] options, String value) {
      for (int i = 0; i < options.length; i++) {
         if (options[i].getSecond().equals(value)) {
            return i;
         }
      }

      // An unknown value fails the whole job instead of leaving the filter unchanged.
      throw new IllegalArgumentException("no choice " + value);
   }
}
