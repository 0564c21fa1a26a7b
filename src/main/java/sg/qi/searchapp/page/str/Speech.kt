package sg.qi.searchapp.page.str

import java.io.Serializable

/**
 * The model that contains both action and subject which speaker has intended.
 *
 * @property action the type of user intention.
 * @property subject the user's main intention.
 * @property displayableText the action and subject intended by user.
 */
data class Speech(
  val action: Action,
  val subject: String,
  val displayableText: String
) : Serializable
