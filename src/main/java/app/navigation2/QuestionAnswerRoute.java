/*
 * Describes the "question_answer" destination through one shared instance, with that base path and
 * one string argument giving the source.
 */
package app.navigation2;

import androidx.navigation.NamedNavArgumentKt;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class QuestionAnswerRoute extends QueryUrlBuilder {
   public static final QuestionAnswerRoute INSTANCE = new QuestionAnswerRoute();
   /**
    * Declared as NavArgument but built as a StringArgument; only its key is used in getParams.
    */
   public static final NavArgument questionAnswerSource = new StringArgument("question_answer_source");

   public QuestionAnswerRoute() {
      super("question_answer");
   }

   @Override
   public final List getParams() {
      return CollectionsKt.listOf(NamedNavArgumentKt.navArgument(questionAnswerSource.key, NavigationRoutes.RouteScreen20));
   }
}
