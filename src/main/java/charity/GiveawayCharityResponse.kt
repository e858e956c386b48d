/*
 * Maps the giveaway charity reply; it carries only the shared success flag and message.
 */
package charity

import common.BaseResponse

class GiveawayCharityResponse : BaseResponse()
