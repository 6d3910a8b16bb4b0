package ru.veldarex

import push.messaging.GalvenorMessagingService

/**
 * This adds no behaviour; all message handling comes from GalvenorMessagingService.
 */
class VeldaRexFirebasePushReceiver : GalvenorMessagingService()
