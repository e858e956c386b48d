/*
 * Maps the giveaway reply; it carries only the shared success flag and message.
 */
package charity

import common.BaseResponse

class GiveawayResponse : BaseResponse()
