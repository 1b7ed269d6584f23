/*
 * Exposes the user's saved publishers as LiveData, read once from the repository's DAO when first
 * observed.
 */
package com.dorravan.nyasanews.ui.addsource

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.data.repository.UserPublisherRepository

class AddSourceViewModel(val userPublisherRepository: UserPublisherRepository) : ViewModel() {

    val userPublishers = liveData {
        emit(userPublisherRepository.userPublisherDao.getAllUserPublishers())
    }
}
