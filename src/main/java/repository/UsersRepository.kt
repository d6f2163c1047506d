package repository

interface UsersRepository
