/*
 * Parses a JSON object whose states array becomes a list of States.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.jalrerio.models.States

data class StateListResponse(
    @SerializedName( "states" )
    val states: List<States>
)
